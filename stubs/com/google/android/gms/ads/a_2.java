// Stand-in for the ads SDK's ad listener, under the short name the shipped app calls it by.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad; each does nothing unless overridden.
 */
public abstract class a_2 {
    /**
     * The ad was loaded.
     */
    public void a() {
    }

    /**
     * The load failed with an error code.
     */
    public void a(int errorCode) {
    }

    /**
     * The shown ad was closed.
     */
    public void c() {
    }
}

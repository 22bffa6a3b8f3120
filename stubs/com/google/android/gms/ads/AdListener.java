// Stand-in for the ads SDK's ad listener.
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial ad; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

// Stand-in for the ads SDK's interstitial ad, under the short name the shipped app calls it by.
// There is no ad network here: every load reports a failure to the listener and show does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class h {
    /**
     * The error code of an ad request that no ad filled.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;

    public h(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    public void a() {
    }
}

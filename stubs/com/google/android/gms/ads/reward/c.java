// Stand-in for the ads SDK's rewarded video ad, under the short name the shipped app calls it by.
// There is no ad network here: every load reports a failure, nothing is loaded and show does
// nothing. Only a test's own call of deliverAd or deliverReward makes it deliver one.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

public final class c {
    private d listener;
    private boolean loaded;

    public void a(d listener) {
        this.listener = listener;
    }

    public void a(String adUnitId, c_2 request) {
        loaded = false;
        if (listener != null) {
            listener.a(h.ERROR_CODE_NO_FILL);
        }
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
    }

    /**
     * For tests only: reports an ad as loaded.
     */
    public void deliverAd() {
        loaded = true;
        listener.a();
    }

    /**
     * For tests only: reports the reward of a watched ad, which uses the ad up.
     */
    public void deliverReward() {
        loaded = false;
        listener.a(new b_2());
    }
}

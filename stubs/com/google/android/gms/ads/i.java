// Stand-in for the mobile ads SDK's entry point, under the short name the shipped app calls it by.
// There is no ad network here: nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;

public final class i {
    private static c rewardedAd;

    private i() {
    }

    /**
     * Initialises the SDK with the app id; there is nothing to set up.
     */
    public static void a(Context context, String applicationId) {
    }

    /**
     * The one rewarded video ad of the process.
     */
    public static synchronized c a(Context context) {
        if (rewardedAd == null) {
            rewardedAd = new c();
        }
        return rewardedAd;
    }
}

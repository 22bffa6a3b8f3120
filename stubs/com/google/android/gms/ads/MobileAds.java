// Stand-in for the mobile ads SDK's entry point.
// There is no ad network here: nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private static RewardedVideoAd rewardedAd;

    private MobileAds() {
    }

    /**
     * Initialises the SDK with the app id; there is nothing to set up.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /**
     * The one rewarded video ad of the process.
     */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedAd == null) {
            rewardedAd = new RewardedVideoAd();
        }
        return rewardedAd;
    }
}

// Stand-in for the ads SDK's rewarded video ad.
// There is no ad network here: every load reports a failure, nothing is loaded and show does
// nothing. Only a test's own call of deliverAd or deliverReward makes it deliver one.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
        if (listener != null) {
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }

    /**
     * For tests only: reports an ad as loaded.
     */
    public void deliverAd() {
        loaded = true;
        listener.onRewardedVideoAdLoaded();
    }

    /**
     * For tests only: reports the reward of a watched ad, which uses the ad up.
     */
    public void deliverReward() {
        loaded = false;
        listener.onRewarded(new RewardItem());
    }
}

/*
 * Wraps the SDK's rewarded video ad. It fetches the ad instance, attaches a listener that forwards
 * load results and rewards to two replaceable Kotlin function callbacks, and reloads after each
 * close. loadAd skips loading on the free flavor, so this class loads nothing there. The
 * constructor already starts the first load; callers set onLoadStatus and onRewardEarned and then
 * call showAd.
 */
package com.selbevik.customization.chargie.ads.rewarded;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.selbevik.customization.chargie.ads.AdUnitIds;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedAdManager {
    private final String adUnitId;
    /**
     * Called with true when a load succeeds and false when it fails; starts as the shared no-op
     * DefaultLoadStatusListener.
     */
    private Function1<? super Boolean, Unit> onLoadStatus;

    /**
     * May be null if the SDK returns none; every use below checks for null first.
     */
    private RewardedVideoAd rewardedAd;
    /**
     * Receives the RewardItem from onRewarded; starts as the no-op DefaultRewardListener.
     */
    private Function1<? super RewardItem, Unit> onRewardEarned;

    public RewardedAdManager(Context context) {
        // Mask 2 makes the next constructor ignore the null id and use
        // AdUnitIds.instance.getBannerAdUnit() instead.
        this(context, null, 2, null);
    }

    // Default-arguments constructor: bit 2 of the mask means no unit id was passed in
    public RewardedAdManager(Context context, String unitId, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? AdUnitIds.instance.getBannerAdUnit() : unitId);
    }

    /**
     * The listener reads the callback fields at each event rather than at construction, so setters
     * called later still receive later events. loadAd runs last, after the listener is attached,
     * so the first load's result reaches it.
     */
    public RewardedAdManager(Context context, String adUnitId) {
        Intrinsics.checkParameterIsNotNull(context, "activityContext");
        Intrinsics.checkParameterIsNotNull(adUnitId, "unitId");
        this.adUnitId = adUnitId;
        this.onRewardEarned = DefaultRewardListener.instance;
        this.onLoadStatus = DefaultLoadStatusListener.instance;
        rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                RewardedAdManager.this.getOnLoadStatus().invoke(true);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                RewardedAdManager.this.getOnLoadStatus().invoke(false);
            }

            @Override
            public void onRewarded(RewardItem reward) {
                RewardedAdManager.this.getOnRewardEarned().invoke(reward);
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Each dismissal starts a fresh load so a later showAd can find a loaded ad,
                // except on the free flavor, where loadAd does nothing.
                RewardedAdManager.reloadAfterClose(RewardedAdManager.this);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        };
        if (rewardedAd != null) {
            rewardedAd.setRewardedVideoAdListener(rewardedVideoAdListener);
        }
        loadAd();
    }

    /**
     * Static helper the anonymous listener uses to reach loadAd on the given manager.
     */
    public static final void reloadAfterClose(RewardedAdManager manager) {
        manager.loadAd();
    }

    /**
     * Builds a new AdRequest for each load and passes the stored unit id with it.
     */
    public final void loadAd() {
        if (!FlavorInfo.isFreeFlavor()) {
            if (rewardedAd != null) {
                rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
        }
    }

    /**
     * The unchecked cast narrows the stored wildcard type so callers can invoke it directly.
     */
    public final Function1<RewardItem, Unit> getOnRewardEarned() {
        return (Function1<RewardItem, Unit>) this.onRewardEarned;
    }

    public final void setOnRewardEarned(Function1<? super RewardItem, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.onRewardEarned = callback;
    }

    public final Function1<Boolean, Unit> getOnLoadStatus() {
        return (Function1<Boolean, Unit>) this.onLoadStatus;
    }

    public final void setOnLoadStatus(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "<set-?>");
        this.onLoadStatus = callback;
    }

    public final void reloadIfNeeded() {
        // Loads only when the ad object exists and is not loaded.
        if (rewardedAd != null && !rewardedAd.isLoaded()) {
            // Still subject to the free-flavor check inside loadAd.
            loadAd();
        }
    }

    public final void showAd() {
        // Does nothing when the ad is null or not loaded; no load is started here.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }
}

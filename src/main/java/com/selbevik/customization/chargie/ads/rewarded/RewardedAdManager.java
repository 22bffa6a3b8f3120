package com.selbevik.customization.chargie.ads.rewarded;

import android.content.Context;

import b.d.a.b_2;
import b.d.b.e;
import b.d.b.g;
import b.i;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.reward.c;
import com.google.android.gms.ads.reward.d;
import com.selbevik.customization.chargie.ads.AdUnitIds;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;

/**
 * Wraps one rewarded ad object; both callbacks start as shared no-op listeners, so they are never
 * null.
 */
public final class RewardedAdManager {
    private final String adUnitId;
    private b_2<? super Boolean, i> onLoadStatus;

    private c rewardedAd;
    private b_2<? super com.google.android.gms.ads.reward.b_2, i> onRewardEarned;

    public RewardedAdManager(Context context) {
        this(context, null, 2, null);
    }

    // Default-arguments constructor: bit 2 of the mask means no unit id was passed in
    public RewardedAdManager(Context context, String unitId, int defaultsMask, e marker) {
        // Mask 2 ignores the passed id and falls back to the banner unit id, not the interstitial
        // one.
        this(context, (defaultsMask & 2) != 0 ? AdUnitIds.instance.getBannerAdUnit() : unitId);
    }

    public RewardedAdManager(Context context, String adUnitId) {
        g.b(context, "activityContext");
        g.b(adUnitId, "unitId");
        this.adUnitId = adUnitId;
        this.onRewardEarned = DefaultRewardListener.instance;
        this.onLoadStatus = DefaultLoadStatusListener.instance;
        // The returned object may be null; every later use checks for that.
        rewardedAd = com.google.android.gms.ads.i.a(context);
        d rewardedVideoAdListener = new d() {
            @Override
            public void a() {
                // Callbacks are read through the getters on each call, so a setter call after
                // construction takes effect.
                RewardedAdManager.this.getOnLoadStatus().a(true);
            }

            @Override
            public void a(int errorCode) {
                RewardedAdManager.this.getOnLoadStatus().a(false);
            }

            @Override
            public void a(com.google.android.gms.ads.reward.b_2 reward) {
                RewardedAdManager.this.getOnRewardEarned().a(reward);
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
                // This callback starts a new load; the empty ones are ignored.
                RewardedAdManager.reloadAfterClose(RewardedAdManager.this);
            }

            @Override
            public void e() {
            }

            @Override
            public void f() {
            }
        };
        c rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.a(rewardedVideoAdListener);
        }
        // The listener is attached before the first load so its callbacks cover that load.
        loadAd();
    }

    public static final void reloadAfterClose(RewardedAdManager manager) {
        manager.loadAd();
    }

    public final void loadAd() {
        // Free flavor makes no load call, so showAd finds nothing to show.
        if (!FlavorInfo.isFreeFlavor()) {
            c ad = rewardedAd;
            if (ad != null) {
                ad.a(adUnitId, new c_2.a_2().a());
            }
        }
    }

    /**
     * The unchecked cast is sound because the setter only accepts callbacks taking this type or a
     * supertype.
     */
    public final b_2<com.google.android.gms.ads.reward.b_2, i> getOnRewardEarned() {
        return (b_2<com.google.android.gms.ads.reward.b_2, i>) this.onRewardEarned;
    }

    public final void setOnRewardEarned(b_2<? super com.google.android.gms.ads.reward.b_2, i> callback) {
        g.b(callback, "<set-?>");
        this.onRewardEarned = callback;
    }

    public final b_2<Boolean, i> getOnLoadStatus() {
        return (b_2<Boolean, i>) this.onLoadStatus;
    }

    public final void setOnLoadStatus(b_2<? super Boolean, i> callback) {
        g.b(callback, "<set-?>");
        this.onLoadStatus = callback;
    }

    public final void reloadIfNeeded() {
        c ad = rewardedAd;
        // Loads only when the ad object exists and a() is false.
        if (ad != null && !ad.a()) {
            loadAd();
        }
    }

    public final void showAd() {
        c ad = rewardedAd;
        // Does nothing when the ad is null or a() is false; no load is started here.
        if (ad != null && ad.a()) {
            c loadedAd = rewardedAd;
            if (loadedAd != null) {
                loadedAd.b();
            }
        }
    }
}

/*
 * Manages one interstitial ad and shows it when an AdCloseListener close event arrives, but only
 * after the ad has reported a load result. The SDK listener sets the shouldShow flag when a load
 * succeeds or fails, and starts a new load when the ad is dismissed. onClosed shows the ad, clears
 * the flag and requests another load.
 */
package com.selbevik.customization.chargie.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialManager implements AdCloseListener {

    /**
     * Gate for onClosed: set true by any load outcome and set false again by reloadAd.
     */
    private boolean shouldShow;
    private final InterstitialAd interstitialAd;


    /**
     * Only the ad is null-checked; the context is not used in this constructor. Setting the
     * listener replaces any listener already on the ad.
     */
    public InterstitialManager(Context context, InterstitialAd interstitialAd) {
        Intrinsics.checkParameterIsNotNull(interstitialAd, "interstitialAd");
        this.interstitialAd = interstitialAd;
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                InterstitialManager.this.setShouldShow(true);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                InterstitialManager.this.setShouldShow(true);
            }

            @Override
            public void onAdClosed() {
                InterstitialManager.this.getInterstitialAd().loadAd(new AdRequest.Builder().build());
            }
        });
    }

    // Default-arguments constructor: bit 2 of the mask means no ad was passed in
    public InterstitialManager(Context context, InterstitialAd ad, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? createInterstitialAd(context) : ad);
    }

    /**
     * Mask 2 makes 2 & 2 non-zero, so the null ad is replaced by createInterstitialAd(context).
     */
    public InterstitialManager(Context context) {
        this(context, null, 2, null);
    }


    /**
     * The unit id is set on every ad; the first load is started only when the flavor is not free.
     */
    private static InterstitialAd createInterstitialAd(Context context) {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(AdUnitIds.instance.getInterstitialAdUnit());
        if (!FlavorInfo.isFreeFlavor()) {
            ad.loadAd(new AdRequest.Builder().build());
        }
        return ad;
    }

    private final void reloadAd() {
        // Cleared before the load, so a close event that arrives while loading does not show the
        // ad again.
        shouldShow = false;
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onClosed() {
        if (shouldShow) {
            interstitialAd.show();
            reloadAd();
        }
    }

    public final void setShouldShow(boolean show) {
        shouldShow = show;
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}

package com.selbevik.customization.chargie.ads;

import android.content.Context;

import b.d.b.e;
import b.d.b.g;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;

/**
 * Shows at most one interstitial per callback: shouldShow is set by either ad callback and cleared
 * on every show.
 */
public final class InterstitialManager implements AdCloseListener {

    private boolean shouldShow;
    private final h interstitialAd;


    public InterstitialManager(Context context, h interstitialAd) {
        g.b(interstitialAd, "interstitialAd");
        this.interstitialAd = interstitialAd;
        interstitialAd.a(new com.google.android.gms.ads.a_2() {
            @Override
            public void a() {
                super.a();
                InterstitialManager.this.setShouldShow(true);
            }

            @Override
            public void a(int errorCode) {
                super.a(errorCode);
                InterstitialManager.this.setShouldShow(true);
            }

            @Override
            public void c() {
                InterstitialManager.this.getInterstitialAd().a(new c_2.a_2().a());
            }
        });
    }

    // Default-arguments constructor: bit 2 of the mask means no ad was passed in
    public InterstitialManager(Context context, h ad, int defaultsMask, e marker) {
        // Mask 2 with a null ad, as the one-argument constructor passes, yields a newly built ad.
        this(context, (defaultsMask & 2) != 0 ? createInterstitialAd(context) : ad);
    }

    public InterstitialManager(Context context) {
        this(context, null, 2, null);
    }


    /**
     * The unit id is set on every ad; the second call is made only when the flavor is not free.
     */
    private static h createInterstitialAd(Context context) {
        h ad = new h(context);
        ad.a(AdUnitIds.instance.getInterstitialAdUnit());
        if (!FlavorInfo.isFreeFlavor()) {
            ad.a(new c_2.a_2().a());
        }
        return ad;
    }

    /**
     * Clearing the flag first means a second close cannot show the same ad again before a new
     * callback arrives.
     */
    private final void reloadAd() {
        shouldShow = false;
        interstitialAd.a(new c_2.a_2().a());
    }

    @Override
    public void onClosed() {
        // No ad callback since the last show: the close is ignored.
        if (shouldShow) {
            interstitialAd.a();
            reloadAd();
        }
    }

    public final void setShouldShow(boolean show) {
        shouldShow = show;
    }

    public final h getInterstitialAd() {
        return interstitialAd;
    }
}

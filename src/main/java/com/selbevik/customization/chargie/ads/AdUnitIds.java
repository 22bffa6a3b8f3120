/*
 * Singleton that hands out fixed ad unit id strings for banner and interstitial ads; each getter
 * returns a constant.
 */
package com.selbevik.customization.chargie.ads;

public final class AdUnitIds {

    public static final AdUnitIds instance;

    static {
        instance = new AdUnitIds();
    }


    private AdUnitIds() {
    }


    public final String getBannerAdUnit() {
        return "ca-app-pub-0000000000000000/0000000000";
    }

    public final String getInterstitialAdUnit() {
        return "ca-app-pub-0000000000000000/1111111111";
    }
}

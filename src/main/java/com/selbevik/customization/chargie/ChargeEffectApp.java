/*
 * After the base class stores the context, initializes the Mobile Ads SDK with the app id.
 */
package com.selbevik.customization.chargie;

import com.google.android.gms.ads.MobileAds;

public class ChargeEffectApp extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }
}

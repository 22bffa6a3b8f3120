// Stand-in for the ads SDK's reward item.
package com.google.android.gms.ads.reward;

/**
 * What a watched rewarded ad grants; the app only hands it on.
 */
public final class RewardItem {
}

// Stand-in for the ads SDK's reward item, under the short name the shipped app calls it by.
package com.google.android.gms.ads.reward;

/**
 * What a watched rewarded ad grants; the app only hands it on.
 */
public final class b_2 {
}

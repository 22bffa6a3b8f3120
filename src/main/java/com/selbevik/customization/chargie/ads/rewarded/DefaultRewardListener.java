/*
 * Shared no-op reward callback that RewardedAdManager uses until a real one is set. invoke casts
 * its argument to RewardItem and returns Unit.
 */
package com.selbevik.customization.chargie.ads.rewarded;

import com.google.android.gms.ads.reward.RewardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DefaultRewardListener extends Lambda implements Function1 {
    public static final DefaultRewardListener instance;

    static {
        instance = new DefaultRewardListener();
    }

    DefaultRewardListener() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-RewardItem argument throws ClassCastException; a null argument passes the cast.
        this.onRewardEarned((RewardItem) value);
        return Unit.INSTANCE;
    }

    public final void onRewardEarned(RewardItem reward) {
    }
}

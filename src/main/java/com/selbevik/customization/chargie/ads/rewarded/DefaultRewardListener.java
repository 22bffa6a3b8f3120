package com.selbevik.customization.chargie.ads.rewarded;

import b.d.a.b_2;
import b.d.b.h;
import b.i;

/**
 * Shared no-op reward callback, used until setOnRewardEarned replaces it; the argument is only
 * cast.
 */
final class DefaultRewardListener extends h implements b_2 {
    public static final DefaultRewardListener instance;

    static {
        instance = new DefaultRewardListener();
    }

    DefaultRewardListener() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        this.onRewardEarned((com.google.android.gms.ads.reward.b_2) value);
        return i.a;
    }

    public final void onRewardEarned(com.google.android.gms.ads.reward.b_2 reward) {
    }
}

package com.selbevik.customization.chargie.ads.rewarded;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op load-status callback; invoke unboxes the Boolean, so a null argument throws
 * NullPointerException.
 */
final class DefaultLoadStatusListener extends Lambda implements Function1 {
    public static final DefaultLoadStatusListener instance;

    static {
        instance = new DefaultLoadStatusListener();
    }

    DefaultLoadStatusListener() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        this.onLoadStatus((Boolean) value);
        return Unit.INSTANCE;
    }

    public final void onLoadStatus(boolean loaded) {
    }
}

package com.selbevik.customization.chargie.ads.rewarded;

import b.d.a.b_2;
import b.d.b.h;
import b.i;

/**
 * Shared no-op load-status callback; a() unboxes the Boolean, so a null argument throws
 * NullPointerException.
 */
final class DefaultLoadStatusListener extends h implements b_2 {
    public static final DefaultLoadStatusListener instance;

    static {
        instance = new DefaultLoadStatusListener();
    }

    DefaultLoadStatusListener() {
        super(1);
    }

    @Override
    public Object a(Object value) {
        this.onLoadStatus((Boolean) value);
        return i.a;
    }

    public final void onLoadStatus(boolean loaded) {
    }
}

package com.selbevik.customization.chargie.ui.fragments.effectdemo;

import b.d.b.h;
import b.i;

/**
 * Shared do-nothing callback, used until a real close action is set.
 */
final class NoOpAction extends h implements b.d.a.a_2 {
    public static final NoOpAction INSTANCE;

    public final void invoke() {
    }

    @Override
    public Object a() {
        this.invoke();
        return i.a;
    }

    NoOpAction() {
        super(0);
    }

    static {
        NoOpAction instance = new NoOpAction();
        INSTANCE = instance;
    }
}

/*
 * Shared Kotlin function of no arguments that does nothing and returns Unit; EffectDemoPresenter
 * uses INSTANCE as its close callback until one is set.
 */
package com.selbevik.customization.chargie.ui.fragments.effectdemo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE;

    public final void close() {
    }

    @Override
    public Object invoke() {
        this.close();
        return Unit.INSTANCE;
    }

    NoOpAction() {
        super(0);
    }

    static {
        NoOpAction instance = new NoOpAction();
        INSTANCE = instance;
    }
}

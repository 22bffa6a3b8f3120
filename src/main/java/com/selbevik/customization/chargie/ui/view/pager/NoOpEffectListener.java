/*
 * Shared do-nothing callback for a chosen effect, and EffectsViewPager's default. It takes one
 * EffectPresentModel, rejects null through the Kotlin parameter check, and returns Unit.
 */
package com.selbevik.customization.chargie.ui.view.pager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

final class NoOpEffectListener extends Lambda implements Function1 {
    public static final NoOpEffectListener INSTANCE;

    @Override
    public Object invoke(Object model) {
        // The generic entry point casts its argument, so anything other than an EffectPresentModel
        // fails with a ClassCastException.
        this.invoke((EffectPresentModel)model);
        return Unit.INSTANCE;
    }

    public final void invoke(EffectPresentModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    NoOpEffectListener() {
        super(1);
    }

    static {
        NoOpEffectListener instance = new NoOpEffectListener();
        INSTANCE = instance;
    }
}

/*
 * Drives the effect demo screen through a weakly held EffectDemoView. onStart looks up the effect
 * for animId and shows it; an unlock result either runs the close callback or asks for a
 * no-internet snackbar, while unlock-all and back open the store page and close. Each view call is
 * skipped once the view is gone, which onStop forces by detaching it.
 */
package com.selbevik.customization.chargie.ui.fragments.effectdemo;

import com.selbevik.customization.chargie.data.effect.EffectRepository;
import com.selbevik.customization.chargie.data.effect.EffectRepositoryImpl;
import com.selbevik.customization.chargie.ui.base.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Looks its effect up in its own effect repository.
 */
public final class EffectDemoPresenter extends BasePresenter<EffectDemoView> {
    private final int animId;
    private final EffectRepository effectRepository;
    private Function0<Unit> onClose;

    public final void setOnClose(Function0<Unit> onClose) {
        Intrinsics.checkParameterIsNotNull(onClose, "<set-?>");
        this.onClose = onClose;
    }

    @Override
    public void onStart() {
        EffectDemoView view = this.getView();
        if (view != null) {
            // The model carries the effect's animation id, which the view loads as an image
            // resource.
            view.showModel(new EffectDemoPresentModel(this.effectRepository.getEffectById(this.animId).getAnimationId()));
        }

    }

    public final void onResult(boolean isConnected) {
        if (isConnected) {
            // Runs whatever callback setOnClose gave; until then it is NoOpAction, so nothing
            // happens.
            this.onClose.invoke();
        } else {
            EffectDemoView view = this.getView();
            if (view != null) {
                view.showNoInternetSnackbar();
            }
        }

    }

    @Override
    public void onStop() {
        // After detaching, getView returns null, so each later view call here is skipped.
        this.detachView();
    }

    public final void close() {
        EffectDemoView view = this.getView();
        if (view != null) {
            view.close();
        }

    }

    public final void onUnlockAll() {
        EffectDemoView view = this.getView();
        if (view != null) {
            view.openProStorePage();
        }

    }

    public final void onBackPressed() {
        EffectDemoView view = this.getView();
        if (view != null) {
            view.close();
        }

    }

    public EffectDemoPresenter(EffectDemoView view, int animId, EffectRepository repository) {
        super(view);
        this.animId = animId;
        this.effectRepository = repository;
        // Starts as the no-op, so onResult never invokes a null callback.
        this.onClose = NoOpAction.INSTANCE;
    }

    // Bit 4 of the mask selects the default repository instead of the given one.
    public EffectDemoPresenter(EffectDemoView view, int animId, EffectRepository repository, int mask, DefaultConstructorMarker marker) {
        // The value 4 in the mask means the repository argument is ignored; the fragment passes 4
        // with null, so a new EffectRepositoryImpl is used.
        this(view, animId,
                (mask & 4) != 0
                ? (EffectRepository) new EffectRepositoryImpl(null, null, 3, null) : repository);
    }
}

/*
 * Free-flavor action for a chosen effect: rolls against the default luck percent, shows a luck
 * message and restarts the charge service when it is switched on. A hit delays the restart by one
 * second through a timer, which EffectsListPresenter.onStop releases through dispose. A miss
 * restarts at once.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.snackbar.ChargeDefaultsKt;
import com.selbevik.customization.chargie.snackbar.PercentRoll;
import com.selbevik.customization.chargie.snackbar.RandomPercentRoll;
import com.selbevik.customization.chargie.disposal.Disposer;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.concurrent.TimeUnit;

/**
 * Rolls a {@link PercentRoll}, shows a luck message and restarts the charge service
 * if it is activated; on a hit the restart comes after a one second delay.
 */
public final class LotteryPresenter implements ActionPresenter {

    private final EffectsView view;
    private final AppDataSource dataManager;
    private final PercentRoll lottery;

    private Disposable timer;

    public LotteryPresenter(AppDataSource dm, EffectsView view,
            PercentRoll lottery) {
        dataManager = dm;
        this.view = view;
        this.lottery = lottery;
    }

    /**
     * Uses a {@link RandomPercentRoll} when bit 4 of {@code mask} is set.
     */
    public LotteryPresenter(AppDataSource dm, EffectsView view, PercentRoll lottery, int mask,
            DefaultConstructorMarker marker) {
        // PresenterFactory passes mask 4 with a null roll, so that path builds a
        // RandomPercentRoll.
        this(dm, view, (mask & 4) != 0 ? (PercentRoll) new RandomPercentRoll() : lottery);
    }

    @Override
    public void start() {
        // Rolls against the default luck percent; true is a hit.
        boolean lucky = lottery.rollPercent(ChargeDefaultsKt.defaultLuckPercent());

        if (lucky) {
            // Releases any pending timer from an earlier hit before the new one is stored.
            Disposer.dispose(timer);
            // On subscription the message shows right away. After one second on the main thread,
            // doOnComplete restarts the service, and only then does the subscriber reset the ad
            // UI. Errors go to ErrorIgnorer.
            timer = Completable.timer(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> LotteryPresenter.getView(this).showLuckMessage(lucky))
                    .doOnComplete(() -> LotteryPresenter.onTimerFinished(this))
                    .subscribe(LotteryPresenter.getView(this)::resetUi, ErrorIgnorer.instance);
        } else {
            // A miss shows its message and restarts with no delay.
            view.showLuckMessage(lucky);
            refreshState();
        }
    }

    /**
     * Stopping and then starting restarts a running service; when the service is off, nothing
     * happens.
     */
    private void refreshState() {
        if (dataManager.isServiceActivated()) {
            view.stopChargeService();
            view.startChargeService();
        }
    }

    public final void dispose() {
        Disposer.dispose(timer);
    }

    public static final EffectsView getView(LotteryPresenter presenter) {
        return presenter.view;
    }

    /**
     * Static bridge that lets the timer lambda reach the private refreshState.
     */
    public static final void onTimerFinished(LotteryPresenter presenter) {
        presenter.refreshState();
    }
}

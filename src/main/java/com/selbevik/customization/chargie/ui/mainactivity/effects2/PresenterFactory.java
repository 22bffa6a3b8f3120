/*
 * Chooses how a chosen unlocked effect is applied: the pro flavor gets a ChargeServicePresenter,
 * which only restarts the service, and any other flavor gets a LotteryPresenter.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsView;

/**
 * Provides the {@link ActionPresenter}: one that always restarts the service,
 * or the lottery one.
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    public static final ActionPresenter create(boolean isProVersion,
    AppDataSource dm, EffectsView view) {
        // Mask 4 with a null roll makes LotteryPresenter build its own RandomPercentRoll.
        return (ActionPresenter)(isProVersion ? (ActionPresenter)(new ChargeServicePresenter(dm, view)) : (ActionPresenter)(new LotteryPresenter(dm, view, null, 4, null)));
    }

    public static final PresenterFactory instance;

    static {
        PresenterFactory factory = new PresenterFactory();
        instance = factory;
    }
}

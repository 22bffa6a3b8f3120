/*
 * Pro-flavor action for a chosen effect: restarts the charge service when it is switched on and
 * does nothing otherwise.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.data.AppDataSource;

/**
 * Restarts the charge service, if it is activated, without any lottery.
 */
public final class ChargeServicePresenter implements ActionPresenter {

    private final EffectsContract.EffectsView view;
    private final AppDataSource dataManager;

    public ChargeServicePresenter(AppDataSource dm, EffectsContract.EffectsView view) {
        dataManager = dm;
        this.view = view;
    }

    @Override
    public void start() {
        updateService();
    }

    private void updateService() {
        // Stopping and then starting makes the running service start over. When the service is
        // off, nothing starts it here, so the switch stays the only way to turn it on.
        if (dataManager.isServiceActivated()) {
            view.stopChargeService();
            view.startChargeService();
        }
    }
}

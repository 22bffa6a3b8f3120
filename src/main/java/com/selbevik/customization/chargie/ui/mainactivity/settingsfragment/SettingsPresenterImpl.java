/*
 * Turns settings-screen actions into stored changes. Each toggle flips its flag in the dataManager
 * inherited from BasePresenter, reads the flag back to set the matching checkbox, and asks the
 * view to restart the charge service when the service is activated. Slider handlers only restart
 * the service, because the slider presenters have already stored the value.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment;

import com.selbevik.customization.chargie.ui.base.BasePresenter;

public class SettingsPresenterImpl
        extends BasePresenter
        implements SettingsContract.SettingsPresenter {

    private SettingsContract.SettingsView view;

    public SettingsPresenterImpl(SettingsContract.SettingsView view) {
        this.view = view;
    }

    @Override
    public void onLoopToggled() {
        // Example: a stored false becomes true, and the re-read value, true, is then sent to the
        // loop checkbox.
        dataManager.setInfiniteLoop(!dataManager.isInfiniteLoop());
        view.setLoopChecked(dataManager.isInfiniteLoop());

        if (dataManager.isServiceActivated()) {
            view.refreshSettings();
        }
    }

    @Override
    public void onNotifToggled() {
        dataManager.setNotificationsSupported(!dataManager.isNotificationsSupported());
        view.setNotifChecked(dataManager.isNotificationsSupported());

        if (dataManager.isServiceActivated()) {
            view.refreshSettings();
        }
    }

    /**
     * Like the toggles, both slider changes restart the service only if it is activated.
     */
    @Override
    public void onTransparencyChanged() {
        if (dataManager.isServiceActivated()) {
            view.refreshSettings();
        }
    }

    @Override
    public void onNavBarChanged(int navBarSize) {
        // The size is written on every toggle, including when the flag turns off.
        dataManager.setTransparentNavbar(!dataManager.isTransparentNavbar());
        dataManager.setNavbarSize(navBarSize);

        view.setNavBarChecked(dataManager.isTransparentNavbar());

        if (dataManager.isServiceActivated()) {
            view.refreshSettings();
        }
    }

    @Override
    public void onCoordinatesClicked() {
        // No stored state changes on this path.
        view.openCoordinates();
    }

    @Override
    public void onEffectSizeChanged() {
        if (dataManager.isServiceActivated()) {
            view.refreshSettings();
        }
    }


}

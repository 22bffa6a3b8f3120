/*
 * Pairs the settings screen's presenter, which receives each user action, with its view, which
 * opens the coordinates screen, restarts the charge service and sets checkbox states. The view
 * also inherits SliderView's two slider calls.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment;

import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider.SliderContract;

public interface SettingsContract {

    interface SettingsPresenter {

        void onLoopToggled();

        void onNotifToggled();

        void onTransparencyChanged();

        void onNavBarChanged(int height);

        void onCoordinatesClicked();

        void onEffectSizeChanged();
    }

    interface SettingsView extends SliderContract.SliderView {

        void openCoordinates();

        void refreshSettings();

        void setLoopChecked(boolean checked);

        void setNotifChecked(boolean checked);

        void setNavBarChecked(boolean checked);
    }
}

/*
 * Lets the presenter ask for a screen measurement and receive the size, and lets callers start or
 * stop the charge service.
 */
package com.selbevik.customization.chargie.ui.mainactivity;

public interface MainContract {

    interface MainView {
        void measureScreen();
        void startChargeService();
        void stopChargeService();
    }

    interface MainPresenterApi {
        void onViewCreated();
        void onScreenSizeChanged(float width, float height);
    }
}

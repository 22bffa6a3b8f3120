/*
 * Stores the screen bounds and a default position the first time the screen is measured, and
 * leaves values that are already stored untouched.
 */
package com.selbevik.customization.chargie.ui.mainactivity;

import com.selbevik.customization.chargie.ui.base.BasePresenter;

public class MainPresenter extends BasePresenter implements MainContract.MainPresenterApi {

    private MainContract.MainView view;

    public MainPresenter(MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void onScreenSizeChanged(float width, float height) {
        // -1 marks an unset value. If either stored bound is unset, both are overwritten with the
        // measured size.
        if (dataManager.getRightCoordinate() == -1 || dataManager.getBottomCoordinate() == -1) {
            dataManager.setRightBottomCoordinates(width, height);
        }

        // The default position is the horizontal middle at the bottom edge. With stored bounds of
        // 1080 by 1920 it becomes (540, 1920); the int cast truncates, so a width of 1079 gives
        // 539.
        if (dataManager.getCurrentX() == -1 || dataManager.getCurrentY() == -1) {
            int x = (int) (dataManager.getRightCoordinate() / 2);
            int y = (int) (dataManager.getBottomCoordinate());
            dataManager.setCurrentPosition(x, y);
        }
    }

    @Override
    public void onViewCreated() {
        view.measureScreen();
    }
}

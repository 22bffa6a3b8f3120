/*
 * Links the transparency slider to the transparency level in the dataManager inherited from
 * BasePresenter. Loading pushes that level to the bar and its label, and each change shows and
 * stores the new level.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider;

import com.selbevik.customization.chargie.ui.base.BasePresenter;

public class TransparencyPresenter
        extends BasePresenter
        implements
        SliderContract.SliderPresenter {

    private SliderContract.SliderView view;

    public TransparencyPresenter(SliderContract.SliderView view) {
        this.view = view;
    }

    @Override
    public void loadValue() {
        view.setProgress(dataManager.getTransparencyLevel());
        view.showValue(dataManager.getTransparencyLevel());
    }

    @Override
    public void onValueChanged(int progress) {
        view.showValue(progress);
        dataManager.setTransparencyLevel(progress);
    }
}

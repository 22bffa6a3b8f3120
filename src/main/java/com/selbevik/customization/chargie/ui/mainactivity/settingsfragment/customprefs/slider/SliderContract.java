/*
 * Splits a slider row into a presenter that holds the stored value and a view that shows progress
 * and a label.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider;

public interface SliderContract {

    interface SliderPresenter {
        void loadValue();
        void onValueChanged(int progress);
    }

    interface SliderView {
        void showValue(int progress);
        void setProgress(int progress);
    }
}

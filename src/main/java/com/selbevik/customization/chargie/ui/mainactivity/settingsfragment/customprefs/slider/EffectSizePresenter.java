/*
 * Connects the effect size slider to stored data. loadValue pushes the stored size to the seek bar
 * and its label, and each progress change updates the label and writes the new size.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.data.DataManagerProvider;

public final class EffectSizePresenter implements SliderContract.SliderPresenter {

    private final SliderContract.SliderView view;
    private final AppDataSource dataStore;


    public EffectSizePresenter(SliderContract.SliderView view, AppDataSource dm) {
        this.view = view;
        this.dataStore = dm;
    }

    /**
     * Uses the shared data manager from DataManagerProvider; the two-argument constructor lets
     * another AppDataSource be passed in.
     */
    public EffectSizePresenter(SliderContract.SliderView view) {
        this(view,
                DataManagerProvider.instance.getDataManager());
    }

    @Override
    public void loadValue() {
        int effectSize = dataStore.getEffectSize();

        view.setProgress(effectSize);
        view.showValue(effectSize);
    }

    @Override
    public void onValueChanged(int progress) {
        view.showValue(progress);
        dataStore.setEffectSize(progress);
    }
}

/*
 * Screen operations the effect demo presenter drives, including the offline snackbar.
 */
package com.selbevik.customization.chargie.ui.fragments.effectdemo;

public interface EffectDemoView {

    void showModel(EffectDemoPresentModel model);

    void close();

    void openProStorePage();

    void showNoInternetSnackbar();
}

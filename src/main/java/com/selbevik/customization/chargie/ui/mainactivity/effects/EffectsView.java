/*
 * Callback through which a presenter hands a group present model to the screen for display.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects;

import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectGroupPresentModel;

public interface EffectsView {

    void render(EffectGroupPresentModel model);

}

/*
 * Supplies three effect topics by wrapping each ItemCatalog list with a localized title and a
 * group id.
 */
package com.selbevik.customization.chargie.topics;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.snackbar.AppStrings;

import java.util.Arrays;
import java.util.List;

public final class DefaultTopicProvider implements TopicProvider {

  @Override public List<EffectGroup> getTopics() {

    // Ids 0, 1 and 2 follow list order: digital takes the shape items, energy the electric items,
    // and fire sparks the fire items.
    return Arrays.asList(new EffectGroup(0, AppStrings.getString(R.string.topic_name_digital),
        ItemCatalog.instance.getShapeItems()), new EffectGroup(1,
        AppStrings.getString(R.string.topic_name_energy),
        ItemCatalog.instance.getElectricItems()), new EffectGroup(2,
        AppStrings.getString(R.string.topic_name_fire_sparks),
        ItemCatalog.instance.getFireItems()));
  }
}

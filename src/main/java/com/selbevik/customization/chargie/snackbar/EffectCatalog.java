/*
 * Builds a map from localized topic titles to lists of charge effects the first time it is asked,
 * then hands out that same map on every later request. The topic titles are read from string
 * resources when the class is first loaded, so the application context behind AppStrings must
 * already exist by then. buildCatalog asks the nested EffectPresets for each topic's list by its
 * title and keeps only topics whose list is non-empty. EffectPresets matches the title by string
 * equality and builds new lists on every call.
 */
package com.selbevik.customization.chargie.snackbar;

import com.selbevik.customization.chargie.model.ChargeEffect;
import com.selbevik.customization.charge.chargie.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectCatalog {
    public static final String bubblesTopicName = AppStrings.getString(R.string.topic_name_bubbles);
    /**
     * Null until the first getEffectsByTopic call; after that it holds the one map every caller
     * receives, so changes a caller makes to the map or its lists are seen by all later callers.
     */
    private static Map<String, List<ChargeEffect>> effectCache;
    public static final String energyTopicName = AppStrings.getString(R.string.topic_name_energy);
    public static final String fireSparksTopicName = AppStrings.getString(R.string.topic_name_fire_sparks);
    public static final String digitalTopicName = AppStrings.getString(R.string.topic_name_digital);

    /**
     * The first call builds the catalog; each later call returns the cached instance without
     * rebuilding it.
     */
    public static Map<String, List<ChargeEffect>> getEffectsByTopic() {
        if(effectCache == null) {
            effectCache = buildCatalog();
        }
        return effectCache;
    }

    /**
     * Skips null and empty lists, so a topic becomes a key only when it has at least one effect
     * and is never present with an empty list.
     */
    private static void putIfNotEmpty(Map<String, List<ChargeEffect>> list, List<ChargeEffect> list2, String topicName) {
        if (list2 != null && !list2.isEmpty()) {
            list.put(topicName, list2);
        }
    }

    private static Map<String, List<ChargeEffect>> buildCatalog() {
        // A HashMap keeps no insertion order, so iterating the result does not follow the order of
        // the puts below.
        HashMap hashMap = new HashMap();
        putIfNotEmpty(hashMap, EffectPresets.effectsForTopic(digitalTopicName), digitalTopicName);
        putIfNotEmpty(hashMap, EffectPresets.effectsForTopic(fireSparksTopicName), fireSparksTopicName);
        putIfNotEmpty(hashMap, EffectPresets.effectsForTopic(energyTopicName), energyTopicName);
        putIfNotEmpty(hashMap, EffectPresets.effectsForTopic(bubblesTopicName), bubblesTopicName);
        return hashMap;
    }

    public static class EffectPresets {
        /**
         * Each call builds a new list. Every ChargeEffect here takes a float, a raw resource, a
         * drawable and a string resource. Many entries share one string resource, so that label
         * alone does not tell them apart.
         */
        static List<ChargeEffect> digitalEffects() {
            List<ChargeEffect> list = new ArrayList<>();
            list.add(new ChargeEffect(2.0f, R.raw.radar_green, R.drawable.ic_radar_green, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.sphere_purple, R.drawable.ic_sphere_purple, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.cross, R.drawable.ic_cross, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.diamond, R.drawable.ic_diamond, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.1f, R.raw.speedometer, R.drawable.ic_speedometer, R.string.fire_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.dial_spin, R.drawable.ic_dial_spin, R.string.fire_effect_1_name));
            list.add(new ChargeEffect(2.6f, R.raw.dial_spin_2, R.drawable.ic_dial_spin_2, R.string.fire_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.dial_spin_3, R.drawable.ic_dial_spin_3, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.7f, R.raw.bubbles, R.drawable.ic_bubbles, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.arrows, R.drawable.ic_arrows, R.string.fire_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.arrows2, R.drawable.ic_arrows_2, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.comic_boom, R.drawable.ic_comic_boom, R.string.fire_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.anime_square, R.drawable.ic_square, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.circle_splash, R.drawable.ic_circle_splash, R.string.electricity_effect_1_name));
            return list;
        }

        /**
         * The name must not be null, since equals is called on it. A name matching none of the
         * branches returns the empty list created at the start, which buildCatalog then leaves out
         * of the map.
         */
        public static List<ChargeEffect> effectsForTopic(String name) {
            List<ChargeEffect> list = new ArrayList<>();
            // Matching compares the resolved text of the strings; if two topic strings resolved to
            // the same text, the first matching branch would win.
            if(name.equals(EffectCatalog.digitalTopicName)) {
                list = digitalEffects();
            } else if(name.equals(EffectCatalog.energyTopicName)) {
                list = energyEffects();
            } else if(name.equals(EffectCatalog.fireSparksTopicName)) {
                list = fireEffects();
            }
            return list;
        }

        static List<ChargeEffect> fireEffects() {
            List<ChargeEffect> list = new ArrayList<>();
            list.add(new ChargeEffect(2.0f, R.raw.anime_fire, R.drawable.ic_anime_flame, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(3.0f, R.raw.anime_fire_2, R.drawable.ic_anime_fire_2, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(3.0f, R.raw.anime_metheor, R.drawable.ic_anime_metheor, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(1.9f, R.raw.anime_fire_circle, R.drawable.ic_anime_fire_circle, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(8.5f, R.raw.sparks_circle, R.drawable.ic_sparks_circle, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.fire_blow_top, R.drawable.ic_fire_blow_top, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.5f, R.raw.anime_explosion_0, R.drawable.ic_anime_explosion, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.0f, R.raw.fireball, R.drawable.ic_fire_blow, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.2f, R.raw.flame, R.drawable.ic_flame, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(2.2f, R.raw.spark_blast, R.drawable.ic_spark_blast, R.string.electricity_effect_1_name));
            return list;
        }

        /**
         * The preset lists hold 14 digital, 10 fire and 3 energy entries.
         */
        static List<ChargeEffect> energyEffects() {
            List<ChargeEffect> list = new ArrayList<>();
            list.add(new ChargeEffect(1.8f, R.raw.bow_electric_blue, R.drawable.ic_bow_electric_blue, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(1.8f, R.raw.cloud_magic_blue, R.drawable.ic_cloud_magic_blue, R.string.electricity_effect_1_name));
            list.add(new ChargeEffect(1.8f, R.raw.spiral_magic_blue, R.drawable.ic_spiral_magic_blue, R.string.electricity_effect_1_name));
            return list;
        }
    }
}

/*
 * Merges the default-data, effect-store and settings contracts into one type, which AppDataManager
 * implements.
 */
package com.selbevik.customization.chargie.data;

public interface AppDataSource extends com.selbevik.customization.chargie.data.defaults.DefaultData,
        com.selbevik.customization.chargie.data.storage.EffectStore,
        com.selbevik.customization.chargie.data.settings.Settings2 {
}

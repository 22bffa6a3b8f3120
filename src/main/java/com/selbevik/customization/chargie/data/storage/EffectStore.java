/*
 * Returns the charge effect in use; FileEffectStore implements it from a file.
 */
package com.selbevik.customization.chargie.data.storage;

import com.selbevik.customization.chargie.model.ChargeEffect;

public interface EffectStore {
    ChargeEffect getCurrentEffect();
}

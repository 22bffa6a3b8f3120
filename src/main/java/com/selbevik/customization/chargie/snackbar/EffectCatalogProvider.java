/*
 * Gives callers the same cached map that EffectCatalog holds, built on first use.
 */
package com.selbevik.customization.chargie.snackbar;

import java.util.List;
import java.util.Map;

import com.selbevik.customization.chargie.model.ChargeEffect;

public class EffectCatalogProvider {
    public static Map<String, List<ChargeEffect>> getEffectCatalog() {
        return EffectCatalog.getEffectsByTopic();
    }
}

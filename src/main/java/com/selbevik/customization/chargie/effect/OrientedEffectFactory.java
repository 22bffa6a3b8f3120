package com.selbevik.customization.chargie.effect;

import com.selbevik.customization.chargie.service.ChargeAnimation;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

/**
 * Simple factory for  ChargeAnimation instances. Selects effects with ids, orientation, size etc
 * based on current device orientation.
 */

public interface OrientedEffectFactory {
    ChargeAnimation create(ScreenRotation orientation);
}

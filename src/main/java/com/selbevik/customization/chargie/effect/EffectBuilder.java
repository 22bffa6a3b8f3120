package com.selbevik.customization.chargie.effect;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.service.ChargeAnimation;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

/**
 * Simple abstraction of object that configures a ChargeAnimation instance.
 */

public interface EffectBuilder {

    /**
     * Builds a ChargeAnimation from the data source's current settings, placed for the given
     * screen rotation.
     */
    ChargeAnimation create(AppDataSource dm, ScreenRotation orientation);
}

package com.selbevik.customization.chargie.effect;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.data.DataManagerProvider;
import com.selbevik.customization.chargie.service.ChargeAnimation;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

/**
 * Basic default implementation of OrientedEffectFactory. Uses plain dataManager and mappers class.
 */
public final class DefaultOrientedEffectFactory implements OrientedEffectFactory {

    private final EffectBuilder effectBuilder;
    private final AppDataSource dataManager;

    /**
     * Constructs Factory with the provider's data manager and the default builder.
     */
    public DefaultOrientedEffectFactory() {
        // The data source is read once from the provider, so a later change to the provider's
        // source is not seen by this factory.
        this(DataManagerProvider.instance.getDataManager());
    }

    private DefaultOrientedEffectFactory(AppDataSource dm) {
        // The builder and the factory share one data source, which create passes on to the
        // builder.
        this(dm, new DefaultEffectBuilder(dm));
    }

    public /**
     * Constructs Factory with provided data sources.
     */
    DefaultOrientedEffectFactory(AppDataSource dm,
                                 EffectBuilder effectBuilder) {

        dataManager = dm;
        this.effectBuilder = effectBuilder;
    }

    @Override
    public ChargeAnimation create(ScreenRotation orientation) {
        return effectBuilder.create(dataManager, orientation);
    }
}

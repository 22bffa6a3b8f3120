/*
 * Builds a ChargeAnimation from the effect chosen in an EffectRepository, combined with the size,
 * transparency and loop settings read from the AppDataSource passed to create. The animation's
 * screen position comes from converting the given ScreenRotation with a position mapper. The
 * one-argument constructor wires in EffectRepositoryImpl and a PositionMapper over the same data
 * source, while the three-argument one lets callers supply both.
 */
package com.selbevik.customization.chargie.effect;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.data.converter.Converter;
import com.selbevik.customization.chargie.data.effect.EffectRepository;
import com.selbevik.customization.chargie.data.effect.EffectRepositoryImpl;
import com.selbevik.customization.chargie.service.AnimationPosition;
import com.selbevik.customization.chargie.service.ChargeAnimation;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

/**
 * Default implementation of the Builder.
 */
public final class DefaultEffectBuilder implements EffectBuilder {

    private final EffectRepository effectRepository;

    private final Converter<ScreenRotation, AnimationPosition> positionMapper;

    /**
     * Uses the default repository and the default position mapper.
     */
    public DefaultEffectBuilder(AppDataSource dm) {
        // PositionMapper reads the navbar size and effect size once in its constructor, so later
        // changes to those settings do not reach this mapper's inset and offset.
        this(dm, new EffectRepositoryImpl(), new PositionMapper(dm));
    }

    public DefaultEffectBuilder(AppDataSource dm,
                                EffectRepository effectRepository,
                                Converter<ScreenRotation, AnimationPosition> mapper) {
        this.effectRepository = effectRepository;
        positionMapper = mapper;
    }

    @Override
    public ChargeAnimation create(AppDataSource dm, ScreenRotation orientation) {
        // The animation id and the duration both come from the effect chosen in the repository.
        float duration = effectRepository.getEffectById(effectRepository.getChosenEffectId()).getDuration();
        int selectedAnimationId = effectRepository.getChosenAnimationId();
        // The position is converted on every call, so the current X and Y stored in the data
        // source are read fresh each time.
        return new ChargeAnimation(duration, selectedAnimationId,
                dm.getEffectSize(), positionMapper.convert(orientation),
                dm.getTransparencyLevel(), dm.isInfiniteLoop());
    }

}

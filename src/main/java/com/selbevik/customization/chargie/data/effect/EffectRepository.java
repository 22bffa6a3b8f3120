/*
 * Contract for the effect catalogue: listing effect groups, finding an effect by id, and tracking
 * the chosen and unlocked effect ids.
 */
package com.selbevik.customization.chargie.data.effect;

import java.util.List;

public interface EffectRepository {

    List<EffectGroup> getGroups();

    ChargeEffect getEffectById(int effectId);

    int getChosenEffectId();

    void setChosenEffectId(int id);

    int getChosenAnimationId();

    void unlockEffect(int id);

    List<Integer> getUnlockedEffectIds();

}

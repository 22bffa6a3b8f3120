/*
 * Persistence contract for the one chosen effect id and the list of unlocked effect ids.
 */
package com.selbevik.customization.chargie.data.effect.store;

import java.util.List;

public interface EffectIdStore {

    int getChosenEffectId();

    void setChosenEffectId(int id);

    List<Integer> getUnlockedEffectIds();

    void unlockEffect(int id);

}

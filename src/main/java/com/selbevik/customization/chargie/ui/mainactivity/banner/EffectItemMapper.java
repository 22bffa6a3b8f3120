/*
 * Turns a charge effect into a present model that carries its animation and icon ids, the effect
 * itself and a display state. The state is chosen in order: the chosen id wins, then a rewarded
 * effect counts as locked unless the mapper is premium or the effect's id is in the unlocked list,
 * and anything else is none.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner;

import com.selbevik.customization.chargie.data.effect.ChargeEffect;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectItemMapper{

    /**
     * When true, rewarded effects are never shown as locked.
     */
    private final boolean premium;

    public EffectItemMapper(){
        // Mask 1 makes the premium flag come from the flavor info rather than from the false
        // argument.
        this(false, 1, null);
    }

    public EffectItemMapper(boolean premium){
        this.premium = premium;


}

    // Default-argument constructor: bit 0 of the mask takes the flavor's premium flag
    public EffectItemMapper(boolean premium, int mask, DefaultConstructorMarker marker){
        this((mask & 1) != 0 ? FlavorInfo.isPremium() : premium);
    }

    private boolean isLocked(ChargeEffect effect, List<Integer> unlockedEffects){
        return Intrinsics.areEqual(effect.getType(),ChargeEffect.EffectType.REWARDED) && !this.premium && !unlockedEffects.contains(effect.getId());



}

    private EffectPresentModel.EffectState stateOf(ChargeEffect effect, int chosenId, List<Integer> unlockedEffects){
        // For example, a rewarded, not unlocked effect with id 4 and chosenId 4 is CHOSEN, not
        // LOCKED.
        return effect.getId() ==chosenId?EffectPresentModel.EffectState.CHOSEN: (this.isLocked(effect, unlockedEffects)?EffectPresentModel.EffectState.LOCKED: EffectPresentModel.EffectState.NONE);


}

    public final EffectPresentModel map(ChargeEffect from, int chosenId, List<Integer> unlockedEffects){
        Intrinsics.checkParameterIsNotNull(from,"from");
        Intrinsics.checkParameterIsNotNull(unlockedEffects,"unlockedEffects");
        return new EffectPresentModel(from.getAnimationId(), from.getIconId(), this.stateOf(from, chosenId, unlockedEffects), from);
    }

}

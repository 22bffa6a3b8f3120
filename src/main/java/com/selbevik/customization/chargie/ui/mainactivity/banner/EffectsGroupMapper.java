/*
 * Maps an effect group into a group present model. Each effect goes through the item mapper with
 * the same chosen id and unlocked list. The resulting items are then sorted so that unlocked items
 * come before locked ones, with each part ordered by effect id. The two nested selectors supply
 * these sort keys, and Boolean ordering puts false before true.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner;

import com.selbevik.customization.chargie.data.effect.ChargeEffect;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectGroupPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EffectsGroupMapper{

    private final EffectItemMapper effectMapper;

    public EffectsGroupMapper(){
        // Mask 1 makes the three-argument constructor build a default item mapper, whose premium
        // flag in turn comes from the flavor info.
        this(null, 1, null);
    }

    public EffectsGroupMapper(EffectItemMapper effectMapper){
        Intrinsics.checkParameterIsNotNull(effectMapper,"effectMapper");
        this.effectMapper = effectMapper;


}

    // Default-argument constructor: bit 0 of the mask selects a default item mapper
    public EffectsGroupMapper(EffectItemMapper effectMapper, int mask, DefaultConstructorMarker marker){
        this((mask & 1) != 0 ? new EffectItemMapper(false, 1, null) : effectMapper);
    }

    public final EffectGroupPresentModel toModel(EffectGroup from, int chosenId, List<Integer> unlockedEffects){
        Intrinsics.checkParameterIsNotNull(from, "from");
        Intrinsics.checkParameterIsNotNull(unlockedEffects, "unlockedEffects");
        int id = from.getId();
        String name = from.getName();
        Iterable<ChargeEffect> effects = from.getEffects();
        // The capacity is the effect count for collections, and 10 otherwise.
        int capacity = CollectionsKt.collectionSizeOrDefault(effects, 10);
        Collection models = new ArrayList<>(capacity);
        for (ChargeEffect effect : effects) {
            models.add(this.effectMapper.map(effect, chosenId, unlockedEffects));
        }
        // Ordered by lock state first, then by effect id
        List sorted = CollectionsKt.sortedWith(models, ComparisonsKt.compareBy(LockedSelector.INSTANCE, IdSelector.INSTANCE));
        // For example, items with (locked, id) of (true, 1), (false, 5) and (false, 2) come out as
        // ids 2, 5, 1.
        return new EffectGroupPresentModel(id, name, sorted);
    }

    /**
     * First sort key: whether the item's state is LOCKED, returned boxed as a Boolean.
     */
    private static final class LockedSelector extends Lambda implements Function1 {
        static final LockedSelector INSTANCE = new LockedSelector();

        LockedSelector() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            return isLocked((EffectPresentModel) o);
        }

        public final boolean isLocked(EffectPresentModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return Intrinsics.areEqual(it.getState(), EffectPresentModel.EffectState.LOCKED);
        }
    }

    /**
     * Tie-breaker sort key: the id of the effect the item was built from.
     */
    private static final class IdSelector extends Lambda implements Function1 {
        static final IdSelector INSTANCE = new IdSelector();

        IdSelector() {
            super(1);
        }

        public final int idOf(EffectPresentModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return it.getElement().getId();
        }

        @Override
        public Object invoke(Object o) {
            return idOf((EffectPresentModel) o);
        }
    }

}

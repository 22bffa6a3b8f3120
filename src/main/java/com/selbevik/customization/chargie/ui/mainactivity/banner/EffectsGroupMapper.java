package com.selbevik.customization.chargie.ui.mainactivity.banner;

import com.selbevik.customization.chargie.data.effect.ChargeEffect;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectGroupPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

import b.a.f;
import b.d.b.g;
import b.d.b.h;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class EffectsGroupMapper{

    private final EffectItemMapper effectMapper;

    public EffectsGroupMapper(){
        this(null, 1, null);
    }

    public EffectsGroupMapper(EffectItemMapper effectMapper){
        b.d.b.g.b(effectMapper,"effectMapper");
        this.effectMapper = effectMapper;


}

    // Default-argument constructor: bit 0 of the mask selects a default item mapper
    public EffectsGroupMapper(EffectItemMapper effectMapper, int mask, b.d.b.e marker){
        // Mask 1 on the item mapper means its premium flag comes from FlavorInfo.
        this((mask & 1) != 0 ? new EffectItemMapper(false, 1, null) : effectMapper);
    }

    /**
     * Each effect is mapped with the same chosenId. An id that matches no effect leaves every item
     * non-chosen. An empty group yields an empty effect list.
     */
    public final EffectGroupPresentModel toModel(EffectGroup from, int chosenId, List<Integer> unlockedEffects){
        b.d.b.g.b(from, "from");
        b.d.b.g.b(unlockedEffects, "unlockedEffects");
        int id = from.getId();
        String name = from.getName();
        Iterable<ChargeEffect> effects = (Iterable)from.getEffects();
        int capacity = f.a(effects, 10);
        Collection models = (Collection) new ArrayList<>(capacity);
        for (ChargeEffect effect : effects) {
            models.add(this.effectMapper.map(effect, chosenId, unlockedEffects));
        }
        // Ordered by lock state first, then by effect id
        List sorted = f.a((Iterable) (List) models, b.b.a_2.a((b.d.a.b_2) LockedSelector.INSTANCE, (b.d.a.b_2) IdSelector.INSTANCE));
        return new EffectGroupPresentModel(id, name, sorted);
    }

    /**
     * Primary sort key: true only for LOCKED items.
     */
    private static final class LockedSelector extends h implements b.d.a.b_2 {
        static final LockedSelector INSTANCE = new LockedSelector();

        LockedSelector() {
            super(1);
        }

        @Override
        public Object a(Object o) {
            return a((EffectPresentModel) o);
        }

        public final boolean a(EffectPresentModel it) {
            g.b(it, "it");
            return g.a(it.getState(), EffectPresentModel.EffectState.LOCKED);
        }
    }

    /**
     * Secondary sort key: the id of the model's element.
     */
    private static final class IdSelector extends h implements b.d.a.b_2 {
        static final IdSelector INSTANCE = new IdSelector();

        IdSelector() {
            super(1);
        }

        public final int a(EffectPresentModel it) {
            g.b(it, "it");
            return it.getElement().getId();
        }

        @Override
        public Object a(Object o) {
            return a((EffectPresentModel) o);
        }
    }

}

/*
 * Serves the effect catalogue from a TopicProvider and keeps the chosen and unlocked ids in an
 * EffectIdStore, passing id calls straight through to the store. Both id-based lookups flatten
 * every group into one list on each call, in group order. Nothing is cached, and the first effect
 * with a given id wins. The no-argument constructor builds a DefaultTopicProvider and a
 * SharedPrefEffectIdStore that has its own default data source.
 */
package com.selbevik.customization.chargie.data.effect;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.topics.DefaultTopicProvider;
import com.selbevik.customization.chargie.topics.TopicProvider;
import com.selbevik.customization.chargie.data.effect.store.EffectIdStore;
import com.selbevik.customization.chargie.data.effect.store.SharedPrefEffectIdStore;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EffectRepositoryImpl implements EffectRepository {

    private final TopicProvider localSource;
    private final EffectIdStore effectIdFacade;

    public EffectRepositoryImpl() {
        // Mask 3 sets both bits, so both collaborators get their defaults and the null arguments
        // are never used.
        this(null, null, 3, null);
    }

    public EffectRepositoryImpl(TopicProvider localSource, EffectIdStore effectIdFacade) {
        Intrinsics.checkParameterIsNotNull(localSource, "localSource");
        Intrinsics.checkParameterIsNotNull(effectIdFacade, "effectIdFacade");

        this.localSource = localSource;
        this.effectIdFacade = effectIdFacade;
    }

    // bits of defaultMask select which arguments are replaced by their defaults
    public EffectRepositoryImpl(TopicProvider localSource, EffectIdStore effectIdFacade, int defaultMask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps the given provider and replaces only the store; mask 1 does the
        // reverse.
        this((defaultMask & 1) != 0 ? (TopicProvider)(new DefaultTopicProvider()) : localSource,
                (defaultMask & 2) != 0 ? (EffectIdStore)(new SharedPrefEffectIdStore(null, 1, null)) : effectIdFacade);
    }

    public List<EffectGroup> getGroups() {
        return localSource.getTopics();
    }

    public void setChosenEffectId(int id) {
        effectIdFacade.setChosenEffectId(id);
    }

    public int getChosenEffectId() {
        return effectIdFacade.getChosenEffectId();
    }

    /**
     * Flattens all groups in order and returns the first effect with a matching id. If none
     * matches, the result is the first effect of the flattened list rather than null.
     */
    public ChargeEffect getEffectById(int effectId) {
        // Holds every effect of every group, in group order and then list order.
        List effects = new ArrayList();
        Iterable groups = getGroups();
        Iterator groupIterator = groups.iterator();

        while(groupIterator.hasNext()) {
            EffectGroup group = (EffectGroup)groupIterator.next();
            effects.addAll(group.getEffects());
        }

        Iterator effectIterator = effects.iterator();

        ChargeEffect found;
        // Leaves found as the first effect whose id matches, or null once the iterator runs out.
        do {
            if(!effectIterator.hasNext()) {
                found = null;
                break;
            }

            found = (ChargeEffect)effectIterator.next();
        } while(found.getId() != effectId);

        // When no group holds any effect, first throws NoSuchElementException instead of returning
        // null.
        return found != null?found:(ChargeEffect)CollectionsKt.first(effects);
    }

    public int getChosenAnimationId() {
        // Runs the same search as getEffectById, but a miss falls back to the bundled square
        // animation instead of the first effect, and an empty catalogue does not throw.
        int chosenId = this.getChosenEffectId();
        List effects = new ArrayList();
        Iterable groups = this.getGroups();
        Iterator groupIterator = groups.iterator();

        while(groupIterator.hasNext()) {
            EffectGroup group = (EffectGroup)groupIterator.next();
            effects.addAll(group.getEffects());
        }

        Iterator effectIterator = effects.iterator();

        Object found;
        do {
            if(!effectIterator.hasNext()) {
                found = null;
                break;
            }

            Object candidate = effectIterator.next();
            ChargeEffect effect = (ChargeEffect)candidate;

            if(effect.getId() == chosenId) {
                found = candidate;
                break;
            }
        } while(true);

        ChargeEffect chosen = (ChargeEffect)found;
        // Example: with chosen id 5 and effects 1 and 5, effect 5's animation id is returned; with
        // chosen id 9, the R.raw.anime_square resource id is returned.
        int animationId = chosen != null?chosen.getAnimationId():R.raw.anime_square;
        return animationId;
    }

    public void unlockEffect(int id) {
        effectIdFacade.unlockEffect(id);
    }

    public List<Integer> getUnlockedEffectIds() {
        return effectIdFacade.getUnlockedEffectIds();
    }
}

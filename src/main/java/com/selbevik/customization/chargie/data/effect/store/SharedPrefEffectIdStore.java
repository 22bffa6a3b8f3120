/*
 * Keeps the chosen effect id and the unlocked effect ids in an AppDataSource: the chosen id as an
 * int, the unlocked ids as one text value. Unlocking reads the current list, appends the new id
 * and writes the whole joined string back.
 */
package com.selbevik.customization.chargie.data.effect.store;

import com.selbevik.customization.chargie.data.AppDataManager;
import com.selbevik.customization.chargie.data.AppDataSource;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SharedPrefEffectIdStore implements EffectIdStore {

    public static final Companion Companion = new Companion(null);

    private final AppDataSource dataManager;

    public SharedPrefEffectIdStore() {
        this(null, 1, null);
    }

    public SharedPrefEffectIdStore(AppDataSource dataManager) {
        Intrinsics.checkParameterIsNotNull(dataManager, "dm");
        this.dataManager = dataManager;
    }

    // bit 1 of defaultMask replaces the data manager with the shared instance
    public SharedPrefEffectIdStore(AppDataSource dataManager, int defaultMask, DefaultConstructorMarker marker) {
        // Mask 1, as used by the no-argument constructor, takes AppDataManager.getInstance() in
        // place of the null argument.
        this((defaultMask & 1) != 0 ? AppDataManager.getInstance() : dataManager);
    }

    public int getChosenEffectId() {
        return dataManager.getChosenEffectId();
    }

    public void setChosenEffectId(int id) {
        dataManager.setChosenEffectId(id);
    }

    // unlocked effect ids are stored as one string joined by "_"
    public List<Integer> getUnlockedEffectIds() {
        // Stays empty when nothing is stored. Parts for which toIntOrNull gives null are dropped, so
        // one unreadable part does not lose the other ids.
        List result = new ArrayList();
        String unlocked = dataManager.getUnlockedEffects();
        CharSequence unlockedChars = (CharSequence)unlocked;
        if(!StringsKt.isBlank(unlockedChars)) {
            // Case is not ignored and the limit is 0, so every separator splits: "3_7" gives the
            // parts "3" and "7", then the ids 3 and 7.
            Iterable parts = StringsKt.split(unlockedChars, new String[]{"_"}, false, 0);
            Collection ids = new ArrayList();
            Iterator partIterator = parts.iterator();

            while(partIterator.hasNext()) {
                String part = (String)partIterator.next();
                Integer parsedId = StringsKt.toIntOrNull(part);
                if(parsedId != null) {
                    ids.add(parsedId);
                }
            }

            result.addAll(ids);
        }

        return result;
    }

    public void unlockEffect(int id) {
        List unlockedIds = CollectionsKt.toMutableList(this.getUnlockedEffectIds());
        // There is no duplicate check: unlocking 7 when "3_7" is stored writes "3_7_7", and the id
        // then appears twice in getUnlockedEffectIds.
        unlockedIds.add(id);
        // Uses the separator "_", an empty prefix and postfix, and limit -1, so the "..."
        // truncation never applies; EffectIdFormatter turns each id into text.
        dataManager.setUnlockedEffects(CollectionsKt.joinToString(unlockedIds, "_", "", "", -1, "...", SharedPrefEffectIdStore.EffectIdFormatter.instance));
    }

    /**
     * Has no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Single shared transform handed to joinToString. It casts each element to Number and writes
     * its int value in decimal, so 12 becomes "12".
     */
    final static class EffectIdFormatter extends Lambda implements Function1 {
        public static final EffectIdFormatter instance = new EffectIdFormatter();


        EffectIdFormatter() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            return format(((Number)value).intValue());
        }

        public final String format(int v) {
            return String.valueOf(v);
        }
    }
}

/*
 * Numbered, named group of charge effects, the element type of the repository's group list.
 * Equality and hashing include the effect list, so two groups match only when their effects are
 * equal and in the same order.
 */
package com.selbevik.customization.chargie.data.effect;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectGroup {

    private final int id;
    private final String name;
    private final List<ChargeEffect> effects;

    public EffectGroup(int id, String name, List<ChargeEffect> effects) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(effects, "effects");

        this.id = id;
        this.name = name;
        // The list is kept as given, not copied, so later changes by the caller show up in
        // getEffects, equals and hashCode.
        this.effects = effects;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final List<ChargeEffect> getEffects() {
        return effects;
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof EffectGroup)) {
                return false;
            } else {
                EffectGroup other = (EffectGroup)o;
                if(this.id != other.id) {
                    return false;
                } else if(!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if(!Intrinsics.areEqual(this.effects, other.effects)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        // Uses the same fields and order as equals, combined with the multiplier 31.
        int result = this.id * 31;
        String groupName = this.name;
        int withName = (result + (groupName != null?groupName.hashCode():0)) * 31;
        List groupEffects = this.effects;
        return withName + (groupEffects != null?groupEffects.hashCode():0);
    }

    public String toString() {
        return "EffectGroup(id=" + this.id + ", name=" + this.name + ", effects=" + this.effects + ")";
    }
}

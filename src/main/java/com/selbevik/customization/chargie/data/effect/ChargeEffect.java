/*
 * Holds one charge effect: its id, name, duration, animation and icon ids, and whether it is free
 * or rewarded. The constructor takes the duration in seconds and keeps it in milliseconds.
 * Equality, hashing and the text form all cover the same six fields.
 */
package com.selbevik.customization.chargie.data.effect;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeEffect {

    private final int id;
    private final String name;
    /**
     * Not final only because the constructor rescales it after assignment; once built, it holds
     * milliseconds.
     */
    private float duration;
    private final int animationId;
    private final int iconId;
    private final EffectType type;

    public static enum EffectType {FREE, REWARDED}

    public ChargeEffect(int id, String name, float secondDuration, int animationId, int icon, EffectType effectType) {

        // A null name or type fails here with an exception, before any field is set.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(effectType, "type");

        this.id = id;
        this.name = name;
        duration = secondDuration;
        this.animationId = animationId;
        iconId = icon;
        type = effectType;

        // seconds to milliseconds
        duration *= 1000;
    }

    public final int getId() {
        return id;
    }

    /**
     * Returns milliseconds, not the seconds that were passed in: 1.5 gives 1500.0.
     */
    public final float getDuration() {
        return duration;
    }

    public final int getAnimationId() {
        return animationId;
    }

    public final int getIconId() {
        return iconId;
    }

    public final EffectType getType() {
        return type;
    }

    /**
     * Two effects are equal only when all six fields match, including the name, which has no
     * getter. Float.compare also treats two NaN durations as equal.
     */
    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof ChargeEffect)) {
                return false;
            } else {
                ChargeEffect other = (ChargeEffect)o;
                if(this.id != other.id) {
                    return false;
                } else if(!Intrinsics.areEqual(this.name, other.name)) {
                    return false;
                } else if(Float.compare(this.duration, other.duration) != 0) {
                    return false;
                } else if(this.animationId != other.animationId) {
                    return false;
                } else if(this.iconId != other.iconId) {
                    return false;
                } else if(!Intrinsics.areEqual(this.type, other.type)) {
                    return false;
                }
            }
        }

        return true;
    }

    public int hashCode() {
        // Folds the same six fields as equals with the multiplier 31, so equal effects give equal
        // hashes. The null checks never fire, because the constructor rejects a null name or type.
        int result = this.id * 31;
        String effectName = this.name;
        return ((((result + (effectName != null?effectName.hashCode():0)) * 31 + Float.floatToIntBits(this.duration)) * 31 + this.animationId) * 31 + this.iconId) * 31 + (this.type != null?this.type.hashCode():0);
    }

    public String toString() {
        return "ChargeEffectBusiness(id=" + this.id + ", name=" + this.name + ", duration=" + this.duration + ", animationId=" + this.animationId + ", iconId=" + this.iconId + ", type=" + this.type + ")";
    }
}

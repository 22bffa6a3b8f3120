/*
 * Holds an effect's duration, animation resource id, icon resource id and name id. The duration is
 * multiplied by 1000 at construction, so getDuration returns 1000 times the constructor argument.
 * Equality and hashing cover all four fields.
 */
package com.selbevik.customization.chargie.model;

import java.io.Serializable;

/**
 * Data class for Effect. Contains particular resourceId and duration for the animation,
 * icon id and effect name.
 */

public final class ChargeEffect implements Serializable {

    /**
     * This field is not final because the constructor rescales it after assigning it.
     */
    private float duration;
    private final int resourceId;
    private final int resourceIcId;
    private final int name;

    public ChargeEffect(float duration, int resourceId) {
        // The icon resource id and name both default to 0.
        this(duration, resourceId, 0, 0);
    }

    public ChargeEffect(float duration, int resourceId, int resourceIcId, int name) {
        this.duration = duration;
        this.resourceId = resourceId;
        this.resourceIcId = resourceIcId;
        this.name = name;
        // The scaling happens after assignment, so 2.5f is stored and compared as 2500f.
        this.duration *= 1000;
    }

    public float getDuration() {
        return duration;
    }

    public int getResourceId() {
        return resourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof ChargeEffect)) return false;

        ChargeEffect that = (ChargeEffect) o;

        // Float.compare treats NaN as equal to itself and separates 0.0 from -0.0, which matches
        // the floatToIntBits bits used by hashCode.
        return Float.compare(that.duration, duration) == 0
                && resourceId == that.resourceId
                && resourceIcId == that.resourceIcId
                && name == that.name;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(duration);
        result = 31 * result + resourceId;
        result = 31 * result + resourceIcId;
        result = 31 * result + name;
        return result;
    }

    @Override
    public String toString() {
        return "ChargeEffect(duration=" + duration + ", resourceId=" + resourceId + ", resourceIcId="
                + resourceIcId + ", name=" + name + ")";
    }
}

/*
 * Value holder for the resource id of the effect image to show; two models are equal exactly when
 * their ids match, and the id itself is the hash code.
 */
package com.selbevik.customization.chargie.ui.fragments.effectdemo;

public final class EffectDemoPresentModel {

    private final int effectId;

    public EffectDemoPresentModel(int effectId) {
        this.effectId = effectId;
    }

    public final int getEffectId() {
        return this.effectId;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EffectDemoPresentModel) {
                EffectDemoPresentModel other = (EffectDemoPresentModel) o;
                // Same class with the same effectId counts as equal; any other object, null
                // included, does not.
                if ((this.effectId == other.effectId ? 1 : 0) != 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hash = this.effectId;
        return hash;
    }

    @Override
    public String toString() {
        return "EffectDemoPresentModel(effectId=" + this.effectId + ")";
    }
}

/*
 * Value holder for a named group of effects, compared and hashed field by field over the id, the
 * name and the effect list.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class EffectGroupPresentModel {
  private final int id;
  private final String name;
  private final List<EffectPresentModel> effects;

  public EffectGroupPresentModel(int id, String name,
      List<EffectPresentModel> effects) {
    this.id = id;
    this.name = name;
    this.effects = effects;
  }

  public final int getId() {
    return this.id;
  }

  public final String getName() {
    return this.name;
  }

  public final List<EffectPresentModel> getEffects() {
    return this.effects;
  }

  /**
   * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists are
   * compared element by element through EffectPresentModel.equals.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof EffectGroupPresentModel) {
        EffectGroupPresentModel model = (EffectGroupPresentModel) other;
        if (this.id == model.id && Intrinsics.areEqual(this.name, model.name)
            && Intrinsics.areEqual(this.effects, model.effects)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    // The hash is (id * 31 + name hash) * 31 + list hash, using 0 for a null field. For id 2 with
    // a null name and a null list this gives 62 * 31 = 1922.
    int result = (this.id * 31 + (this.name != null ? this.name.hashCode() : 0)) * 31;
    List<EffectPresentModel> effects = this.effects;
    return result + (effects != null ? effects.hashCode() : 0);
  }

  public String toString() {
    return "EffectGroupPresentModel(id=" + this.id + ", name=" + this.name + ", effects=" + this.effects + ")";
  }
}

/*
 * Value holder for one effect as the pager shows it: animation and icon resources, a chosen, plain
 * or locked state, and the underlying ChargeEffect. Equality and hashing cover all four fields.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.data.effect.ChargeEffect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes the available presentation options for {@link ChargeEffect}
 */
final public class EffectPresentModel extends PresentModel {
  private final int animationId;
  private final int icon;
  private final EffectState state;
  private final ChargeEffect element;

  public EffectPresentModel(int animationId, int icon, EffectState state,
      ChargeEffect element) {
    // Passes a null marker to PresentModel's public constructor, which only delegates to its
    // private one.
    super(null);
    this.animationId = animationId;
    this.icon = icon;
    this.state = state;
    this.element = element;
  }

  public final int getAnimationId() {
    return this.animationId;
  }

  public final int getIcon() {
    return this.icon;
  }

  public final EffectState getState() {
    return this.state;
  }

  public final ChargeEffect getElement() {
    return this.element;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof EffectPresentModel) {
        EffectPresentModel model = (EffectPresentModel) other;
        if (this.animationId == model.animationId
            && this.icon == model.icon
            && Intrinsics.areEqual(this.state, model.state)
            && Intrinsics.areEqual(this.element, model.element)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  /**
   * Folds the fields in declaration order with 31 as the multiplier and 0 for null: ((animationId
   * * 31 + icon) * 31 + state hash) * 31 + element hash. With animationId 1, icon 2 and both
   * references null, the steps give 1023 and then 31713.
   */
  public int hashCode() {
    int result = this.animationId;
    int hash = this.icon;
    result = (result * 31 + hash) * 31;
    EffectState state = this.state;
    int elementHash = 0;
    hash = (state != null ? state.hashCode() : 0) + result;
    hash *= 31;
    ChargeEffect element = this.element;
    if (element != null) {
      elementHash = element.hashCode();
    }

    return hash + elementHash;
  }

  public String toString() {
    return "EffectPresentModel(animationId=" + this.animationId + ", icon=" + this.icon + ", state=" + this.state + ", element=" + this.element + ")";
  }

  /**
   * LOCKED makes EffectsListPresenter show a demo instead of running the action; the other two
   * states run the action.
   */
  public static enum EffectState {
    CHOSEN,
    NONE,
    LOCKED;

    private EffectState() {
    }
  }
}

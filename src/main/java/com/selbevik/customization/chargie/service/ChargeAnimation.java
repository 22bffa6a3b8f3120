/*
 * Immutable description of one charging animation: how long it runs, which animation resource it
 * plays, its size, where it is placed, its transparency and whether it repeats forever. All six
 * fields take part in equals, hashCode and toString, so two instances built from the same values
 * compare equal and hash alike.
 */
package com.selbevik.customization.chargie.service;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeAnimation {
  /**
   * equals compares this with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
   * matches the floatToIntBits hash.
   */
  private final float duration;
  private final int animationResId;
  private final int size;
  /**
   * May be null; both equals and hashCode handle a null position.
   */
  private final AnimationPosition position;
  private final int transparency;
  private final boolean infinite;

  public final float getDuration() {
    return this.duration;
  }

  public final int getAnimationResId() {
    return this.animationResId;
  }

  public final int getSize() {
    return this.size;
  }

  public final AnimationPosition getPosition() {
    return this.position;
  }

  public final int getTransparency() {
    return this.transparency;
  }

  public boolean equals(Object other) {
    // Fields are checked in declaration order, and the first mismatch falls through to return
    // false.
    if (this != other) {
      boolean matches;
      if (other instanceof ChargeAnimation) {
        ChargeAnimation that = (ChargeAnimation)other;
        if (Float.compare(this.duration, that.duration) == 0) {
          if (this.animationResId == that.animationResId) {
            matches = true;
          } else {
            matches = false;
          }

          if (matches) {
            if (this.size == that.size) {
              matches = true;
            } else {
              matches = false;
            }

            if (matches && Intrinsics.areEqual(this.position, that.position)) {
              if (this.transparency == that.transparency) {
                matches = true;
              } else {
                matches = false;
              }

              if (matches) {
                if (this.infinite == that.infinite) {
                  matches = true;
                } else {
                  matches = false;
                }

                if (matches) {
                  return true;
                }
              }
            }
          }
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public final boolean isInfinite() {
    return this.infinite;
  }

  public int hashCode() {
    int durationBits = Float.floatToIntBits(this.duration);
    int resId = this.animationResId;
    int animationSize = this.size;
    AnimationPosition animationPosition = this.position;
    int positionHash;
    if (animationPosition != null) {
      positionHash = animationPosition.hashCode();
    } else {
      positionHash = 0;
    }

    byte prime = 31;
    int infiniteHash;
    if (this.infinite) {
      infiniteHash = 1;
    } else {
      infiniteHash = 0;
    }

    // Folds the fields in declaration order with multiplier 31. Example: if every field hashes to
    // 0 except infinite, which is true, the result is ((((0*31+0)*31+0)*31+0)*31+0)*31+1 = 1.
    return ((((durationBits * prime + resId) * prime + animationSize) * prime + positionHash) * prime + this.transparency) * prime + infiniteHash;
  }

  public String toString() {
    return "ChargeAnimation(duration=" + this.duration + ", animationResId=" + this.animationResId
        + ", size=" + this.size + ", position=" + this.position + ", transparency="
        + this.transparency + ", isInfinite=" + this.infinite + ")";
  }

  /**
   * Stores the arguments unchanged; no range checks are made on duration, size or transparency.
   */
  public ChargeAnimation(float duration, int animationResId, int size, AnimationPosition position, int transparency, boolean infinite) {
    super();
    this.duration = duration;
    this.animationResId = animationResId;
    this.size = size;
    this.position = position;
    this.transparency = transparency;
    this.infinite = infinite;
  }
}

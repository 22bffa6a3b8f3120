/*
 * Immutable value that pairs screen Coordinates with an integer rotation, with equals, hashCode
 * and toString built from both fields.
 */
package com.selbevik.customization.chargie.service;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationPosition {
  private final Coordinates coordinates;
  private final int rotation;

  public final Coordinates getCoordinates() {
    return this.coordinates;
  }

  public final int getRotation() {
    return this.rotation;
  }

  public AnimationPosition(Coordinates coordinates, int rotation) {
    super();
    this.coordinates = coordinates;
    this.rotation = rotation;
  }

  /**
   * The same reference returns true at once; any other type, including null, returns false.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof AnimationPosition) {
        AnimationPosition that = (AnimationPosition)other;
        // Intrinsics.areEqual treats two null coordinates as equal, so positions without
        // coordinates compare by rotation alone.
        if (Intrinsics.areEqual(this.coordinates, that.coordinates)) {
          boolean sameRotation;
          if (this.rotation == that.rotation) {
            sameRotation = true;
          } else {
            sameRotation = false;
          }

          if (sameRotation) {
            return true;
          }
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public int hashCode() {
    Coordinates coords = this.coordinates;
    int coordinatesHash;
    if (coords != null) {
      coordinatesHash = coords.hashCode();
    } else {
      coordinatesHash = 0;
    }

    // Example: coordinates hashing to 2 and rotation 90 give 2 * 31 + 90 = 152; null coordinates
    // add 0.
    return coordinatesHash * 31 + this.rotation;
  }

  public String toString() {
    return "AnimationPosition(coordinates=" + this.coordinates + ", rotation=" + this.rotation
        + ")";
  }
}

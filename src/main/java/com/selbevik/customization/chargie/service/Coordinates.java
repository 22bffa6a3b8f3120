/*
 * Immutable pair of x and y floats, with equals, hashCode and toString built from both values.
 */
package com.selbevik.customization.chargie.service;

public final class Coordinates {
  private final float x;
  private final float y;

  public final float getX() {
    return this.x;
  }

  public final float getY() {
    return this.y;
  }

  public boolean equals(Object other) {
    if (this != other) {
      boolean matches;
      if (other instanceof Coordinates) {
        Coordinates that = (Coordinates)other;
        // Float.compare is used rather than ==, so NaN equals NaN while 0.0f and -0.0f differ,
        // which matches the floatToIntBits hash.
        if (Float.compare(this.x, that.x) == 0) {
          matches = true;
        } else {
          matches = false;
        }

        if (matches) {
          if (Float.compare(this.y, that.y) == 0) {
            matches = true;
          } else {
            matches = false;
          }

          if (matches) {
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
    int xBits = Float.floatToIntBits(this.x);
    int yBits = Float.floatToIntBits(this.y);
    // Example: x = 0f and y = 0f both have zero bits, which gives a hash of 0 * 31 + 0 = 0.
    return xBits * 31 + yBits;
  }

  public String toString() {
    return "Coordinates(x=" + this.x + ", y=" + this.y + ")";
  }

  public Coordinates(float x, float y) {
    this.x = x;
    this.y = y;
  }
}

/*
 * A single call answers a yes/no chance given as a whole-number percentage.
 */
package com.selbevik.customization.chargie.snackbar;

public interface PercentRoll {
    boolean rollPercent(byte percent);
}

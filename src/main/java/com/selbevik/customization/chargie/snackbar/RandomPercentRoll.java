/*
 * Answers a percentage chance using Math.random.
 */
package com.selbevik.customization.chargie.snackbar;

public final class RandomPercentRoll implements PercentRoll {
    @Override
    public boolean rollPercent(byte percent) {
        // The roll is an integer from 0 to 99, so percent 20 returns true for rolls 0 to 19, which
        // is 20 of 100 outcomes. A percent of 0 or less never passes, and 100 always does.
        return percent > ((byte) ((int) (Math.random() * 100)));
    }
}

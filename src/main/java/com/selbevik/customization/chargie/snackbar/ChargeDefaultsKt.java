/*
 * Supplies a fixed default percentage, 20, as a byte.
 */
package com.selbevik.customization.chargie.snackbar;

public final class ChargeDefaultsKt {
    public static final byte defaultLuckPercent() {
        return (byte) 20;
    }
}

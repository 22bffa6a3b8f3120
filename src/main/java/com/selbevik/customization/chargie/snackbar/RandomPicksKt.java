/*
 * Picks one element of an array uniformly at random, returning null for an empty array; a null
 * array throws.
 */
package com.selbevik.customization.chargie.snackbar;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomPicksKt {
    public static final <E> E randomElement(E[] array) {
        Intrinsics.checkParameterIsNotNull(array, "$receiver");
        return array.length > 0 ? array[new Random().nextInt(array.length)] : null;
    }
}

/*
 * Shows a toast with the given text and duration; the second overload supplies a default duration.
 */
package com.selbevik.customization.chargie.snackbar;

import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

public final class ToastKt {
    public static final void showToast(Context context, String text, int duration) {
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        Intrinsics.checkParameterIsNotNull(text, "text");
        Toast.makeText(context, text, duration).show();
    }

    /**
     * Bit 2 of mask replaces the duration with LENGTH_SHORT; other bits and marker are ignored.
     */
    public static void showToast(Context context, String text, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showToast(context, text, duration);
    }
}

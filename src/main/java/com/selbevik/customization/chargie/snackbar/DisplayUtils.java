package com.selbevik.customization.chargie.snackbar;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * dp to pixels by the display density, rounded to the nearest pixel as EffectOverlay rounds
     * its size.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}

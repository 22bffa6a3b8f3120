package com.selbevik.customization.chargie.snackbar;

import kotlin.text.StringsKt;

public final class FlavorInfo {
    public static final FlavorInfo INSTANCE = new FlavorInfo();
    /**
     * isFreeFlavor depends only on this marker, which holds "pro" here.
     */
    private static String proMarker = "pro";

    private FlavorInfo() {
    }

    public static final boolean isFreeFlavor() {
        return StringsKt.contains((CharSequence) "free", (CharSequence) proMarker, false);
    }

    /**
     * Whether this build is the pro flavour: its name, "free", would have to hold the marker.
     */
    public static final boolean isProFlavor() {
        return StringsKt.contains((CharSequence) "free", (CharSequence) proMarker, false);
    }

    /**
     * Premium effects come with the pro flavour alone.
     */
    public static final boolean isPremium() {
        return isProFlavor();
    }
}

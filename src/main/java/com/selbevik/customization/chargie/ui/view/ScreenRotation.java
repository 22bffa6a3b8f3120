/*
 * Maps the four display rotations to Surface rotation codes; toString names each constant by its
 * stored code, not by the constant's name.
 */
package com.selbevik.customization.chargie.ui.view;

import android.view.Surface;

public enum ScreenRotation {

    PORTRAIT_NORMAL(Surface.ROTATION_0),
    PORTRAIT_UPSIDE_DOWN(Surface.ROTATION_180),
    LANDSCAPE_LEFT(Surface.ROTATION_270),
    LANDSCAPE_RIGHT(Surface.ROTATION_90);

    private int rotationCode;

    ScreenRotation(int code) {

        rotationCode = code;
    }

    @Override
    public String toString() {
        switch (rotationCode) {
            case Surface.ROTATION_0: return "normal";

            case Surface.ROTATION_90: return "rotated_right";

            case Surface.ROTATION_180: return "upside_down";

            case Surface.ROTATION_270: return "rotated_left";
        }

        // Fallback for any code outside the four Surface rotation values.
        return "normal";
    }
}

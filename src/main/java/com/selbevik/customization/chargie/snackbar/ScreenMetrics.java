/*
 * Gives screen measurements. Static helpers read the system navigation bar height and map the
 * display rotation to a ScreenRotation. An instance records the display width and height, each
 * less a fixed 54dp margin. The instance measures only once, in its constructor, so its values
 * stay as they were then even if the screen later rotates or resizes.
 */
package com.selbevik.customization.chargie.snackbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.selbevik.customization.chargie.ui.view.ScreenRotation;

public class ScreenMetrics {
    private float usableHeight;
    private float usableWidth;
    private Activity activity;

    public ScreenMetrics(Activity activity) {
        this.activity = activity;
        measureScreen();
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and 0 is then returned as the
        // height.
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    public static ScreenRotation currentOrientation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return ScreenRotation.PORTRAIT_NORMAL;
            case Surface.ROTATION_90:
                return ScreenRotation.LANDSCAPE_LEFT;
            case Surface.ROTATION_180:
                return ScreenRotation.PORTRAIT_UPSIDE_DOWN;
            // ROTATION_270 and any other value fall through to here and read as LANDSCAPE_RIGHT.
            default:
                return ScreenRotation.LANDSCAPE_RIGHT;
        }
    }

    private void measureScreen() {
        Display defaultDisplay = this.activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        // If dpToPx(54) gives 162 pixels on a display 1080 pixels wide, the usable width is 918.
        this.usableWidth = (float) (size.x - DisplayUtils.dpToPx(54, this.activity));
        this.usableHeight = (float) (size.y - DisplayUtils.dpToPx(54, this.activity));
    }

    /**
     * @return display width minus a 54dp margin
     */
    public float getUsableWidth() {
        return this.usableWidth;
    }

    /**
     * The display height minus the same 54dp margin, as measured at construction.
     */
    public float getUsableHeight() {
        return this.usableHeight;
    }
}

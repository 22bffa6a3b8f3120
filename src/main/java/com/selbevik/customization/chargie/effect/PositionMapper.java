/*
 * Turns the coordinates stored in AppDataSource into an AnimationPosition, which holds screen
 * coordinates plus a rotation. convert reads the current X and Y, the right and bottom bounds and
 * the control rotation, then picks a portrait, right-landscape or left-landscape calculation. Each
 * calculation keeps a coordinate that lies exactly on an edge and otherwise subtracts the offset
 * (converted from dp to px) so the effect fits. Each then applies a navbar inset correction when
 * the transparent-navbar flag is set. The inset, offset and flag are captured once in the
 * constructor.
 */
package com.selbevik.customization.chargie.effect;

import android.content.Context;
import android.util.Log;

import com.selbevik.customization.chargie.ChargeEffectApp;
import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.data.converter.Converter;
import com.selbevik.customization.chargie.service.AnimationPosition;
import com.selbevik.customization.chargie.service.Coordinates;
import com.selbevik.customization.chargie.snackbar.DisplayUtils;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

/**
 * Basic implementation of position mapper. Maps the screen rotation to the position
 * of the animation on screen.
 */
public final class PositionMapper implements Converter<ScreenRotation, AnimationPosition> {

    /**
     * The inset is the navbar size, and the offset is the effect size minus 54, in dp. For
     * example, an effect size of 100 gives an offset of 46, and the mid-screen case subtracts
     * dpToPx(23). offset / 2 is integer division, so an offset of 47 also halves to 23.
     */
    private final int inset, offset;
    private final AppDataSource dataManager;
    private final Context context;
    /**
     * This flag holds isTransparentNavbar(), read once at construction.
     */
    private final boolean hasStatusBar;

    /**
     * Uses the application context.
     */
    public PositionMapper(AppDataSource dm) {
        this(dm, ChargeEffectApp.getAppContext());
    }

    public PositionMapper(AppDataSource dm, Context context) {
        dataManager = dm;
        this.context = context;
        inset = dataManager.getNavbarSize();
        offset = dataManager.getEffectSize() - 54;
        hasStatusBar = dataManager.isTransparentNavbar();
    }

    private AnimationPosition portraitPosition(float currentX, float y,
                                               float screenWidth, float screenHeight,
                                               int controlRotation) {

        int x;
        int y2;

        // The edge checks use exact float equality, so only X exactly 0 or exactly screenWidth
        // take the edge branches. For example, with a width of 1080 and an offset of 46 dp at
        // density 3, X = 1080 gives 1080 - 138 = 942.
        if (currentX == 0) {
            x = (int) currentX;
        } else if (currentX == screenWidth) {
            x = (int) currentX - DisplayUtils.dpToPx(offset, context);
        } else {
            x = (int) currentX - DisplayUtils.dpToPx(offset / 2, context);
        }

        if (y == 0) {
            y2 = (int) y;
        } else if (y >= screenHeight) {
            y2 = (int) (y - DisplayUtils.dpToPx(offset, context));
        } else {
            y2 = (int) (y - DisplayUtils.dpToPx(offset / 2, context));
        }

        // The navbar correction applies only while y2 is within the screen height. A Y exactly
        // equal to 48 dp in pixels snaps to 0, and any other Y moves up by the inset.
        if (hasStatusBar && y2 <= screenHeight) {
            if (y == DisplayUtils.dpToPx(48, context)) {
                y2 = 0;
            } else {
                y2 -= inset;
            }
        }

        Coordinates coordinates = new Coordinates(x, y2);
        return new AnimationPosition(coordinates, controlRotation);
    }

    private AnimationPosition rightLandscapePosition(float x, float y,
                                                     float screenWidth, float screenHeight,
                                                     int controlRotation) {

        float x2;
        float y2;

        // This calculation swaps the axes. The incoming Y becomes x2, measured back from
        // screenHeight, so Y = 0 gives screenHeight minus the offset and Y = screenHeight gives 0.
        // The incoming X becomes y2.
        if (y == 0) {
            x2 = screenHeight - DisplayUtils.dpToPx(offset, context);
        } else if (y == screenHeight) {
            x2 = 0f;
        } else {
            x2 = (screenHeight - y) - DisplayUtils.dpToPx(offset / 2, context);
        }

        if (x == 0) {
            y2 = 0f;
        } else if (x == screenWidth) {
            y2 = screenWidth - DisplayUtils.dpToPx(offset, context);
        } else {
            y2 = x - DisplayUtils.dpToPx(offset / 2, context);
        }

        Log.d("KKK", "y: " + y);
        Log.d("KKK", "screenHeight: " + screenHeight);
        Log.d("KKK", "x: " + x);
        Log.d("KKK", "screenWidth: " + screenWidth);

        // The X shift is half the inset (integer division, so 25 becomes 12) when Y equals the
        // inset or the inset plus screenHeight, and the full inset otherwise.
        if (hasStatusBar) {
            if (y == inset + screenHeight) {
                x2 += inset / 2;
            } else if (y == inset) {
                x2 += inset / 2;
            } else {
                x2 += (inset);
            }
        }

        Coordinates coordinates = new Coordinates(x2, y2);
        // This orientation adds 90 to the control rotation, and the left-landscape calculation
        // subtracts 90.
        return new AnimationPosition(coordinates, controlRotation + 90);
    }

    private AnimationPosition leftLandscapePosition(float x, float y,
                                                    float screenWidth, float screenHeight,
                                                    int controlRotation) {

        float x2, y2;


        // This mirrors the right-landscape calculation: Y maps to x2 directly from the top, while
        // X maps to y2 measured back from screenWidth.
        if (y == 0) {
            x2 = 0f;
        } else if (y == screenHeight) {
            x2 = screenHeight - DisplayUtils.dpToPx(offset, context);
        } else {
            x2 = y - DisplayUtils.dpToPx(offset / 2, context);
        }

        if (x == 0) {
            y2 = screenWidth - DisplayUtils.dpToPx(offset, context);
        } else if (x == screenWidth) {
            y2 = 0f;
        } else {
            y2 = (screenWidth - x) - DisplayUtils.dpToPx(offset / 2, context);
        }

        Log.d("KKK", "y: " + y);
        Log.d("KKK", "screenHeight: " + screenHeight);
        Log.d("KKK", "x: " + x);
        Log.d("KKK", "screenWidth: " + screenWidth);

        // A Y equal to screenHeight plus 48 dp in pixels subtracts half the inset. A Y equal to
        // the inset resets x2 to 0, and any other Y subtracts the full inset.
        if (hasStatusBar) {
            if (y == screenHeight + DisplayUtils.dpToPx(48, context)) {
                x2 -= (inset / 2);
            } else if (y == inset) {
                x2 = 0f;
            } else {
                x2 -= (inset);
            }
        }
        Coordinates coordinates = new Coordinates(x2, y2);
        return new AnimationPosition(coordinates, controlRotation - 90);
    }

    @Override
    public AnimationPosition convert(ScreenRotation from) {
        float currentX = dataManager.getCurrentX();
        // With a transparent navbar, the navbar size is added to Y before mapping, so every edge
        // check below compares against the shifted value.
        float y = dataManager.isTransparentNavbar() ?
                dataManager.getCurrentY() + dataManager.getNavbarSize()
                : dataManager.getCurrentY();
        float rightCoordinate = dataManager.getRightCoordinate();
        float bottomCoordinate = dataManager.getBottomCoordinate();
        int controlRotation = dataManager.getControlRotation();

        AnimationPosition position;

        // Any value other than LANDSCAPE_RIGHT and LANDSCAPE_LEFT uses the portrait calculation. A
        // null rotation makes the switch throw a NullPointerException.
        switch (from) {
            case LANDSCAPE_RIGHT:
                position = rightLandscapePosition(currentX, y, rightCoordinate,
                        bottomCoordinate, controlRotation);
                break;
            case LANDSCAPE_LEFT:
                position = leftLandscapePosition(currentX, y, rightCoordinate,
                        bottomCoordinate, controlRotation);
                break;
            default:
                position = portraitPosition(currentX, y, rightCoordinate,
                        bottomCoordinate, controlRotation);
        }

        return position;
    }
}

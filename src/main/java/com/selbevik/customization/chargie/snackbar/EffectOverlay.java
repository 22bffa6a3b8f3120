package com.selbevik.customization.chargie.snackbar;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selbevik.customization.chargie.model.ChargeEffect;
import com.selbevik.customization.chargie.service.ChargeAnimation;

/**
 * Holds one view for all adds, so a later add moves the shown overlay and hideOverlay removes it.
 */
public class EffectOverlay {
    private ImageView overlayView;

    /**
     * transparency is used as opacity, for example 80 gives alpha 0.8.
     */
    private float percentToFraction(int percent) {
        return 0.01f * ((float) percent);
    }

    // Shows the effect overlay and removes it again once the effect's duration has passed
    private void showEffect(Context context, ChargeEffect effect, int size,
                            float x, float y, int rotation, int transparency) {
        addOverlayView(context, effect, size, x, y, rotation, transparency);
        // The duration is used as milliseconds. new Handler() binds to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(() -> hideOverlay(context), (long) effect.getDuration());
    }

    // Adds the effect image as a system overlay window
    private void addOverlayView(Context context, ChargeEffect effect, int size,
                                float x, float y, int rotation, int transparency) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (overlayView == null) overlayView = new ImageView(context);
        // TYPE_APPLICATION_OVERLAY is required from API 26; older versions use TYPE_SYSTEM_ERROR.
        int layoutParamsType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // dp to px with rounding, for example 45 at density 2.75 gives 123.75 + 0.5, which is 124.
        int convertedSize = DisplayUtils.dpToPx(size, context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                convertedSize, convertedSize, layoutParamsType,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.width = convertedSize;
        params.height = convertedSize;
        // x and y are offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        // Truncated toward zero to whole pixels.
        params.x = (int) x;
        params.y = (int) y;
        overlayView.setRotation((float) rotation);
        overlayView.setAlpha(percentToFraction(transparency));
        Glide.with(context).load(Integer.valueOf(effect.getResourceId())).asGif().into(overlayView);
        // A view that is already attached to a window is removed and added again with the new params
        if (overlayView.getWindowToken() == null) {
            if (windowManager != null) {
                windowManager.addView(overlayView, params);
            }
        } else if (windowManager != null) {
            windowManager.removeView(overlayView);
            windowManager.addView(overlayView, params);
        }
    }

    public void hideOverlay(Context context) {
        // removeView on a view the window manager does not hold throws, so only an attached view
        // that is showing is removed.
        if (overlayView != null && overlayView.isShown()) {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager != null) {
                windowManager.removeView(overlayView);
            }
        }
    }

    /**
     * Infinite animations stay until hideOverlay is called; the others remove themselves after
     * their duration.
     */
    public void showFromState(Context context, ChargeAnimation chargeAnimation) {
        if (chargeAnimation.isInfinite()) {
            addOverlayView(context, new ChargeEffect(chargeAnimation.getDuration(), chargeAnimation.getAnimationResId()),
                    chargeAnimation.getSize(),
                    chargeAnimation.getPosition().getCoordinates().getX(),
                    chargeAnimation.getPosition().getCoordinates().getY(),
                    chargeAnimation.getPosition().getRotation(),
                    chargeAnimation.getTransparency());
        } else {
            // The animation's duration is in milliseconds; ChargeEffect takes seconds.
            showEffect(context, new ChargeEffect(chargeAnimation.getDuration() / 1000, chargeAnimation.getAnimationResId()),
                    chargeAnimation.getSize(),
                    chargeAnimation.getPosition().getCoordinates().getX(),
                    chargeAnimation.getPosition().getCoordinates().getY(),
                    chargeAnimation.getPosition().getRotation(),
                    chargeAnimation.getTransparency());
        }
    }
}

/*
 * Static helpers for setting view visibility and for loading a resource into an ImageView through
 * Glide; each one throws if given a null view.
 */
package com.selbevik.customization.chargie.snackbar;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    /**
     * GONE frees the view's layout space, whereas setInvisible below keeps that space reserved.
     */
    public static final void setGone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.GONE);
    }

    public static final void setGoneIf(View view, boolean gone) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static final void loadImageResource(ImageView imageView, int resId) {
        Intrinsics.checkParameterIsNotNull(imageView, "$receiver");
        // Glide loads the resource asynchronously and decodes it as an animated GIF before placing
        // it in the view.
        Glide.with(imageView.getContext()).load(Integer.valueOf(resId)).asGif().into(imageView);
    }

    public static final void setInvisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void setVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.VISIBLE);
    }
}

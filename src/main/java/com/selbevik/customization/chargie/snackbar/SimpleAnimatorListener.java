/*
 * Lets an animator listener override only the callbacks it needs. Cancel and repeat do nothing
 * here, while start and end stay abstract for subclasses to implement.
 */
package com.selbevik.customization.chargie.snackbar;

import android.animation.Animator;

public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

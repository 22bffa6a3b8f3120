/*
 * Flips the clicked view's selected state and then calls onToggle, so subclasses already see the
 * new isSelected value.
 */
package com.selbevik.customization.chargie.pager;

import android.view.View;
import android.widget.ImageView;

/**
 * Click listener that toggles view isSelected() state.
 */

public abstract class ToggleClickListener implements View.OnClickListener {

    private ImageView icon;

    public ToggleClickListener(ImageView icon) {
        this.icon = icon;
    }

    public abstract void onToggle();

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
        onToggle();
    }
}

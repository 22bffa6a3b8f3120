/*
 * Uses the same bound-checkbox row as the loop preference, fed by the stored transparent-navbar
 * flag. A click goes through the fragment to the presenter, which toggles the flag and then sets
 * this checkbox through setChecked.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.AppDataManager;

public class TransparentNavBarCheckbox extends Preference {


    private CheckBox checkBox;


    public TransparentNavBarCheckbox(Context context) {
        super(context);
    }

    public TransparentNavBarCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentNavBarCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransparentNavBarCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView title = (TextView) holder.itemView.findViewById(android.R.id.title);
        title.setTextColor(Color.WHITE);

        checkBox = (CheckBox) holder.itemView.findViewById(R.id.loop_checkbox);
        // Read again on each bind, so a rebound row matches the stored flag even if setChecked was
        // never called.
        checkBox.setChecked(AppDataManager.getInstance().isTransparentNavbar());
    }

    /**
     * Changes the display only. The presenter has already written the flag and the navbar size
     * before it calls this.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}

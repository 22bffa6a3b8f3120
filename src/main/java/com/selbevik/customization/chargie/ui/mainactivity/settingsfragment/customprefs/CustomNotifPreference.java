/*
 * Uses the same bound-checkbox pattern for the stored notifications flag. It adds a ViewSwitcher
 * from the layout, which the fragment flips for a moment after each click. The state is read again
 * from AppDataManager on every bind, so a rebound row shows the stored value.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.AppDataManager;

public class CustomNotifPreference extends Preference {


    private CheckBox checkBox;
    private ViewSwitcher switcher;


    public CustomNotifPreference(Context context) {
        super(context);
    }

    public CustomNotifPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNotifPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomNotifPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        TextView title = (TextView) holder.itemView.findViewById(android.R.id.title);
        title.setTextColor(Color.WHITE);

        // Looks up the id loop_checkbox, so this row's layout must give its checkbox that id.
        checkBox = (CheckBox) holder.itemView.findViewById(R.id.loop_checkbox);
        checkBox.setChecked(AppDataManager.getInstance().isNotificationsSupported());

        // Like checkBox, switcher is null until the row is bound, and flipCheckbox depends on it.
        switcher = (ViewSwitcher) holder.itemView.findViewById(R.id.checkbox_switcher);
    }

    public void flipCheckbox() {
        // A ViewSwitcher holds at most two children, so two showNext calls, as the fragment makes,
        // return it to the child it started on.
        switcher.showNext();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }
}

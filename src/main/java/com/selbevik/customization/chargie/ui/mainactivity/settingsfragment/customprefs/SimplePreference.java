/*
 * Shows a plain preference row whose only change from the base Preference is a white title, set
 * each time the row is bound.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.TextView;

public class SimplePreference extends Preference {


    public SimplePreference(Context context) {
        super(context);
    }

    public SimplePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SimplePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // Looks up the standard android.R.id.title view. If the row layout lacks that id, title is
        // null and setTextColor throws.
        TextView title = (TextView) holder.itemView.findViewById(android.R.id.title);
        title.setTextColor(Color.WHITE);

    }


}

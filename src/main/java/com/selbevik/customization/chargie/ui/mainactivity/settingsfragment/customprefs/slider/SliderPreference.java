/*
 * Shows a preference row with a seek bar and a percent label, backed by a slider presenter chosen
 * from the preference key during construction. On each bind, it finds the views, attaches the seek
 * bar listener and has the presenter load the stored value into them. Each progress step is stored
 * through the presenter. When a drag ends, the value is stored again and valueChangeListener is
 * invoked, so the host reacts once per drag.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceViewHolder;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selbevik.customization.charge.chargie.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SliderPreference extends Preference
        implements
        SliderContract.SliderView {

    private SeekBar seekBar;
    private TextView valueText;

    private SliderContract.SliderPresenter presenter;

    /**
     * Defaults to a no-op, so onStopTrackingTouch can invoke it before the host has assigned one.
     */
    public Function1<Unit, Unit> valueChangeListener = unit -> null;

    public SliderPreference(Context context) {
        super(context);
        presenter = createPresenter();
    }

    public SliderPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter = createPresenter();
    }

    public SliderPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        presenter = createPresenter();
    }

    public SliderPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        presenter = createPresenter();
    }

    /**
     * Runs during construction. Any value of getKey() other than "pref_effect_size" gets
     * TransparencyPresenter, and a null value throws in the String switch.
     */
    private SliderContract.SliderPresenter createPresenter() {
        SliderContract.SliderPresenter presenter;

        switch (getKey()) {
            case "pref_effect_size":
                presenter = new EffectSizePresenter(this);
                break;

            default:
                presenter = new TransparencyPresenter(this);
                break;
        }

        return presenter;
    }

    private void bindSeekBar(PreferenceViewHolder holder) {
        // The same ids are looked up for every slider key, so each slider's layout must use them.
        seekBar = (SeekBar) holder.itemView.findViewById(R.id.transparency_bar);
        valueText = (TextView) holder.itemView.findViewById(R.id.transparency_value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is ignored, so when setProgress from loadValue moves the bar, the
                // loaded value is also written back through onValueChanged.
                presenter.onValueChanged(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Stores the final position even if no step was reported, then notifies the host.
                presenter.onValueChanged(seekBar.getProgress());
                valueChangeListener.invoke(Unit.INSTANCE);
            }
        });
    }

    private void styleTitle(PreferenceViewHolder holder) {
        TextView title = (TextView) holder.itemView.findViewById(android.R.id.title);
        title.setTextColor(Color.WHITE);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        styleTitle(holder);
        // Must come before loadValue, because the presenter's setProgress and showValue calls use
        // seekBar and valueText set here.
        bindSeekBar(holder);

        presenter.loadValue();
    }

    @Override
    public void showValue(int progress) {
        // Example: progress 40 is shown as "40%".
        valueText.setText(progress + "%");
    }

    @Override
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }
}

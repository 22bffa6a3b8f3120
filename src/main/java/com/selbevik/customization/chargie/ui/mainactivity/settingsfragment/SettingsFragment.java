/*
 * Hosts the settings screen. After the preference XML is inflated, each preference is looked up by
 * key and given a listener that forwards the user's action to a SettingsPresenterImpl built in the
 * constructor. The presenter writes stored settings and calls back through SettingsView to set
 * checkboxes, open the coordinates screen or restart the charge service through the hosting
 * activity. Slider changes reach the presenter only when a drag ends, through each
 * SliderPreference's valueChangeListener. The preference fields are filled in onCreatePreferences,
 * so the view methods depend on it having run first.
 */
package com.selbevik.customization.chargie.ui.mainactivity.settingsfragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.Toast;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.AppDataManager;
import com.selbevik.customization.chargie.snackbar.ScreenMetrics;
import com.selbevik.customization.chargie.ui.coordinatesactivity.CoordinatesActivity;
import com.selbevik.customization.chargie.ui.mainactivity.MainContract;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.CustomCheckBoxPreference;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.CustomNotifPreference;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.TransparentNavBarCheckbox;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider.SliderContract;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.customprefs.slider.SliderPreference;

public class SettingsFragment extends PreferenceFragmentCompat
        implements
        SettingsContract.SettingsView {

    ////////////////////////////////////////////////////////////////////////
    // Views
    ////////////////////////////////////////////////////////////////////////

    private Preference coordinatesPreference;
    /**
     * These fields stay null until setupPreferences runs, and the checkbox types also need their
     * row bound before setChecked can reach a checkbox.
     */
    private CustomCheckBoxPreference loopPreference;
    private CustomNotifPreference notifPreference;
    private TransparentNavBarCheckbox navBarPreference;
    /**
     * Held as SliderView so showValue and setProgress can forward to it; the setup code casts back
     * to SliderPreference to reach valueChangeListener.
     */
    private SliderContract.SliderView transparencyPreference;
    private SliderContract.SliderView effectSizePreference;
    private Preference goProPreference;

    ////////////////////////////////////////////////////////////////////////
    // Presenters
    ////////////////////////////////////////////////////////////////////////

    private SettingsContract.SettingsPresenter presenter;

    ////////////////////////////////////////////////////////////////////////
    // Construct the object
    ////////////////////////////////////////////////////////////////////////

    public SettingsFragment() {
        // The presenter gets this fragment as its view before any preference exists; its calls
        // arrive only from listeners attached later in onCreatePreferences.
        presenter = new SettingsPresenterImpl(this);
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    ////////////////////////////////////////////////////////////////////////
    // Setup various preference views and callbacks
    ////////////////////////////////////////////////////////////////////////

    private void setupBasicPreference() {
        // If the XML has no preference with this key, findPreference returns null and the next
        // line throws.
        coordinatesPreference = findPreference("basic_preference");
        // Returning true reports the click as handled.
        coordinatesPreference.setOnPreferenceClickListener(preference -> {
            presenter.onCoordinatesClicked();
            return true;
        });
    }


    private void setupLoopPreference() {
        // The cast throws ClassCastException if the XML declares another preference type under
        // this key.
        loopPreference = (CustomCheckBoxPreference) findPreference("pref_loop");
        loopPreference.setOnPreferenceClickListener(preference -> {
            presenter.onLoopToggled();
            return true;
        });
    }

    private void setupNavBarPreference() {
        navBarPreference = (TransparentNavBarCheckbox) findPreference("pref_navbar");
        navBarPreference.setOnPreferenceClickListener(preference -> {
            // The navigation bar height is measured on each click and passed in, so the presenter
            // stores a current size along with the toggled flag.
            presenter.onNavBarChanged(ScreenMetrics.getNavigationBarHeight(getContext()));
            return true;
        });
    }

    private void setupNotifPreference() {
        notifPreference = (CustomNotifPreference) findPreference("pref_notif");
        notifPreference.setOnPreferenceClickListener(preference -> {
            presenter.onNotifToggled();
            // The switcher shows its other child and the checkbox is cleared. After 1000 ms it
            // flips back and shows the stored notifications setting.
            notifPreference.flipCheckbox();
            notifPreference.setChecked(false);
            // A Handler made with no arguments posts to the calling thread's Looper, here the main
            // thread that runs click listeners.
            new Handler().postDelayed(() -> {
                notifPreference.flipCheckbox();
                // Read when the delay ends, so it shows the value the presenter already wrote
                // during onNotifToggled.
                notifPreference.setChecked(AppDataManager.getInstance().isNotificationsSupported());
            }, 1000);

            return true;
        });
    }

    private void setupGoProPreference() {
        if ("free".contains("free")) {
            goProPreference = findPreference("go_pro_preference");

            goProPreference.setOnPreferenceClickListener(preference -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.selbevik.customization.charge.chargie.pro"));
                    // If no installed app handles ACTION_VIEW for this URI, startActivity throws
                    // ActivityNotFoundException, which is caught below and shown as a short toast.
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "Oops", Toast.LENGTH_SHORT)
                            .show();
                }

                return true;
            });
        }
    }

    private void setupTransparencyPreference() {
        transparencyPreference = (SliderPreference) findPreference("pref_transparency");
        ((SliderPreference) transparencyPreference).valueChangeListener = (unit -> {
            presenter.onTransparencyChanged();
            return null;
        });
    }

    private void setupEffectSizePreference() {
        effectSizePreference = (SliderPreference) findPreference("pref_effect_size");
        ((SliderPreference) effectSizePreference).valueChangeListener = (unit -> {
            presenter.onEffectSizeChanged();
            return null;
        });
    }

    private void setupPreferences() {
        setupBasicPreference();

        setupTransparencyPreference();
        setupEffectSizePreference();
        setupLoopPreference();
        setupNavBarPreference();
        setupNotifPreference();
        setupGoProPreference();
    }

    @Override
    public void openCoordinates() {
        // Reached through the presenter's onCoordinatesClicked; no settings are stored before the
        // activity opens.
        startActivity(new Intent(getContext(), CoordinatesActivity.class));
    }

    /**
     * Stop comes before start so the charge service comes back up under the settings just written.
     * The result of getActivity() must implement MainContract.MainView, or the cast throws.
     */
    @Override
    public void refreshSettings() {
        ((MainContract.MainView) getActivity()).stopChargeService();
        ((MainContract.MainView) getActivity()).startChargeService();
    }

    ////////////////////////////////////////////////////////////////////////
    // Fragment's lifecycle
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // Must run before setupPreferences, because every setup step finds its preference by key
        // in the hierarchy this call builds.
        setPreferencesFromResource(R.xml.preferences, rootKey);
        setupPreferences();
    }

    @Override
    public void setLoopChecked(boolean checked) {
        // The custom preference's checkbox exists only after its row has been bound.
        loopPreference.setChecked(checked);
    }

    @Override
    public void setNotifChecked(boolean checked) {
        notifPreference.setChecked(checked);
    }

    @Override
    public void setNavBarChecked(boolean checked) {

        navBarPreference.setChecked(checked);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void showValue(int progress) {
        // Both slider calls go only to the transparency slider; the effect size slider is updated
        // by its own presenter inside SliderPreference.
        transparencyPreference.showValue(progress);
    }

    @Override
    public void setProgress(int progress) {
        transparencyPreference.setProgress(progress);
    }
}

/*
 * Hosts the bottom navigation and the fragment container, and starts and stops the charge service
 * for its fragments. onCreate builds the fragments and the fragment manager, binds the navigation
 * bar, adds an effects fragment and wires the navigation, then tells the presenter that the view
 * exists. The presenter answers by calling measureScreen, which reports the usable screen size
 * back to it. Navigation selections arrive as string keys through onItemSelected and swap the
 * fragment shown in the container.
 */
package com.selbevik.customization.chargie.ui.mainactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.service.ChargeEffectService;
import com.selbevik.customization.chargie.snackbar.ScreenMetrics;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsFragment;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.SettingsFragment;
import com.selbevik.customization.chargie.ui.view.bottomnav.BottomNavPresenter;

/**
 * Hosts the primary {@link android.support.v4.app.Fragment}s.
 */
public class MainActivity extends AppCompatActivity implements MainContract.MainView, BottomNavPresenter.MenuItemListener {

    /**
     * Built during construction with this activity as its view; the presenter only calls back into
     * it from onViewCreated onward.
     */
    MainContract.MainPresenterApi presenter = new MainPresenter(this);
    private BottomNavigationView navigationBar;
    private EffectsFragment effectsFragment;
    private SettingsFragment settingsFragment;
    private FragmentManager fragmentManager;

    /**
     * Maps a navigation key to a fragment. "main" and "settings" reuse the fragments from
     * initFragments, and any other key gets a new effects fragment. The chosen fragment replaces
     * whatever is in the container, under the tag "A".
     */
    private void showFragment(String tag) {
        Fragment fragment;
        switch (tag) {
            case "main":
                fragment = effectsFragment;
                break;
            case "settings":
                fragment = settingsFragment;
                break;
            default:
                fragment = EffectsFragment.newInstance();
        }
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.fragment_container, fragment, "A").commit();
    }

    private void initFragments() {
        effectsFragment = EffectsFragment.newInstance();
        settingsFragment = SettingsFragment.newInstance();
        fragmentManager = getSupportFragmentManager();
    }

    private void bindViews() {
        navigationBar = findViewById(R.id.navigation_bar);
    }

    private void setupViews() {
        addMainFragment();
        setupNavigation();
    }

    private void setupNavigation() {
        new BottomNavPresenter(this, navigationBar).refresh();
    }

    /**
     * Adds a new effects fragment rather than the one kept in effectsFragment, so the first "main"
     * selection replaces it with the stored instance.
     */
    private void addMainFragment() {
        fragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, EffectsFragment.newInstance()).commit();
    }

    @Override
    public void onItemSelected(String key) {
        showFragment(key);
    }

    @Override
    public void measureScreen() {
        ScreenMetrics metrics = new ScreenMetrics(this);
        presenter.onScreenSizeChanged(metrics.getUsableWidth(), metrics.getUsableHeight());
    }

    @Override
    public void startChargeService() {
        // Fragments reach these two methods through the MainView cast in EffectsFragment.
        startService(new Intent(this, ChargeEffectService.class));
    }

    @Override
    public void stopChargeService() {
        stopService(new Intent(this, ChargeEffectService.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters: fragmentManager must be set before setupViews adds a fragment, and the
        // navigation bar must be bound before setupNavigation passes it to the nav presenter.
        initFragments();
        bindViews();
        setupViews();

        // Leads to measureScreen through the presenter, which stores the screen bounds and a start
        // position.
        presenter.onViewCreated();
    }
}

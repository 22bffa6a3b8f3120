/*
 * Single store behind AppDataSource that routes each call to one of three backends. Settings reads
 * and writes go to a SharedPrefSettings named CHARGE_SERVICE_PREFERENCES. The current effect comes
 * from a file-based EffectStore, and the navigation and pro lists come from DefaultDataSource. The
 * instance is created on the first getInstance call and reused after that.
 * BaseApplication.onCreate must have run first, because the settings backend is built with the
 * static application context.
 */
package com.selbevik.customization.chargie.data;

import com.selbevik.customization.chargie.model.ChargeEffect;
import com.selbevik.customization.chargie.model.ItemInfo;
import com.selbevik.customization.chargie.model.MainScreenBannerModel;

import java.util.List;

public class AppDataManager implements AppDataSource {

    /**
     * Set once by getInstance and never replaced or cleared afterwards.
     */
    private static AppDataManager instance;
    /**
     * Every setter and getter except the list and effect methods forwards here.
     */
    private com.selbevik.customization.chargie.data.settings.Settings2 preferences;
    /**
     * Used only by getCurrentEffect.
     */
    private com.selbevik.customization.chargie.data.storage.EffectStore effectStorage;
    /**
     * Used only by getNavItems and getProItems.
     */
    private com.selbevik.customization.chargie.data.defaults.DefaultData defaultData;


    /**
     * Private, so the three backends are chosen only inside getInstance.
     */
    private AppDataManager(com.selbevik.customization.chargie.data.settings.Settings2 preferences,
                           com.selbevik.customization.chargie.data.storage.EffectStore effectStorage,
                           com.selbevik.customization.chargie.data.defaults.DefaultData defaultData) {
        this.preferences = preferences;
        this.effectStorage = effectStorage;
        this.defaultData = defaultData;
    }

    public static AppDataSource getInstance() {
        // Null only before the first call. getAppContext is read at this moment, so calling before
        // the Application's onCreate passes a null context to SharedPrefSettings.
        if (instance == null) {
            instance = new AppDataManager(
                    new com.selbevik.customization.chargie.data.settings.SharedPrefSettings(com.selbevik.customization.chargie.BaseApplication.getAppContext(),
                            "CHARGE_SERVICE_PREFERENCES"),
                    new com.selbevik.customization.chargie.data.storage.FileEffectStore(),
                    new com.selbevik.customization.chargie.data.defaults.DefaultDataSource());
        }
        return instance;
    }

    @Override
    public void setRightBottomCoordinates(float x, float y) {
        preferences.setRightBottomCoordinates(x, y);
    }

    @Override
    public void setControlRotation(int rotation) {
        preferences.setControlRotation(rotation);
    }

    @Override
    public void setUnlockedEffects(String set) {
        preferences.setUnlockedEffects(set);
    }

    @Override
    public void setServiceActivated(boolean isServiceActivated) {
        preferences.setServiceActivated(isServiceActivated);
    }

    @Override
    public List<ItemInfo> getNavItems() {
        // DefaultDataSource builds a fresh list on each call, so every caller gets a new list it
        // can change freely.
        return defaultData.getNavItems();
    }

    @Override
    public void setCurrentPosition(float x, float y) {
        preferences.setCurrentPosition(x, y);
    }

    @Override
    public void setTransparencyLevel(int transparencyLevel) {
        preferences.setTransparencyLevel(transparencyLevel);
    }

    @Override
    public void setInfiniteLoop(boolean set) {
        preferences.setInfiniteLoop(set);
    }

    @Override
    public ChargeEffect getCurrentEffect() {
        // Reads the file store, while setChosenEffectId and getChosenEffectId go to the
        // preferences, so this method and those two use different backends.
        return effectStorage.getCurrentEffect();
    }

    @Override
    public void setNotificationsSupported(boolean state) {
        preferences.setNotificationsSupported(state);
    }

    @Override
    public void setNavbarSize(int size) {
        preferences.setNavbarSize(size);
    }

    @Override
    public void setEffectSize(int size) {
        preferences.setEffectSize(size);
    }

    @Override
    public void setTransparentNavbar(boolean state) {
        preferences.setTransparentNavbar(state);
    }

    @Override
    public boolean isServiceActivated() {
        return preferences.isServiceActivated();
    }

    @Override
    public void setChosenEffectId(int chosenEffectId) {
        preferences.setChosenEffectId(chosenEffectId);
    }

    @Override
    public float getRightCoordinate() {
        return preferences.getRightCoordinate();
    }

    @Override
    public float getBottomCoordinate() {
        return preferences.getBottomCoordinate();
    }

    @Override
    public float getCurrentX() {
        return preferences.getCurrentX();
    }

    @Override
    public float getCurrentY() {
        return preferences.getCurrentY();
    }

    @Override
    public int getControlRotation() {
        return preferences.getControlRotation();
    }

    @Override
    public boolean isInfiniteLoop() {
        return preferences.isInfiniteLoop();
    }

    @Override
    public boolean isNotificationsSupported() {
        return preferences.isNotificationsSupported();
    }

    @Override
    public int getTransparencyLevel() {
        return preferences.getTransparencyLevel();
    }

    @Override
    public boolean isTransparentNavbar() {
        return preferences.isTransparentNavbar();
    }

    @Override
    public int getNavbarSize() {
        return preferences.getNavbarSize();
    }

    @Override
    public int getEffectSize() {
        return preferences.getEffectSize();
    }

    @Override
    public List<MainScreenBannerModel> getProItems() {
        // Also rebuilt on each call by DefaultDataSource.
        return defaultData.getProItems();
    }

    @Override
    public int getChosenEffectId() {
        return preferences.getChosenEffectId();
    }

    @Override
    public String getUnlockedEffects() {
        return preferences.getUnlockedEffects();
    }
}

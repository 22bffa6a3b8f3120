/*
 * Implements the settings contract on one Android SharedPreferences file, opened in private mode
 * under the given name. Each setter opens an editor, puts its values under a fixed key and calls
 * apply. The in-memory value changes at once, while the disk write happens in the background with
 * no result reported. Each getter reads the same key and returns a fixed default until something
 * has been stored.
 */
package com.selbevik.customization.chargie.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefSettings implements Settings2 {

    /**
     * Set once in the constructor and shared by every getter and setter.
     */
    private SharedPreferences prefs;

    public SharedPrefSettings(Context context, String settingsName) {
        // Instances built with the same name share one preferences file, so each sees the other's
        // writes.
        prefs = context.getSharedPreferences(settingsName, Context.MODE_PRIVATE);
    }

    @Override
    public void setRightBottomCoordinates(float horizontal, float vertical) {
        // Both coordinates go into one editor, so they are applied together rather than as two
        // separate writes.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("right_coordinate", horizontal);
        editor.putFloat("bottom_coordinate", vertical);
        editor.apply();
    }

    @Override
    public void setControlRotation(int rotation) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("control_rotation", rotation);
        editor.apply();
    }

    @Override
    public void setUnlockedEffects(String unlockedEffects) {
        SharedPreferences.Editor editor = prefs.edit();
        // The key must match the one in getUnlockedEffects; keys here mix cases and must be copied
        // exactly.
        editor.putString("KEY_UNLOCKED_EFFECTS", unlockedEffects);
        editor.apply();
    }

    @Override
    public void setServiceActivated(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("SERVICE_ACTIVATED", value);
        editor.apply();
    }

    @Override
    public void setCurrentPosition(float x, float y) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat("current_x", x);
        editor.putFloat("current_y", y);
        editor.apply();
    }

    @Override
    public void setTransparencyLevel(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("transparency_level", value);
        editor.apply();
    }

    @Override
    public void setInfiniteLoop(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("infinite_loop", value);
        editor.apply();
    }

    @Override
    public void setNavbarSize(int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("NAVBAR_SIZE", value);
        editor.apply();
    }

    @Override
    public void setNotificationsSupported(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("notifications_supported", value);
        editor.apply();
    }

    @Override
    public void setEffectSize(int size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_EFFECT_SIZE", size);
        editor.apply();
    }

    @Override
    public void setTransparentNavbar(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("TRANSPARENT_NAVBAR", value);
        editor.apply();
    }

    @Override
    public boolean isServiceActivated() {
        return prefs.getBoolean("SERVICE_ACTIVATED", false);
    }

    @Override
    public float getRightCoordinate() {
        // Returns -1 until a right coordinate has been saved; the other three position getters
        // share this default.
        return prefs.getFloat("right_coordinate", -1f);
    }

    @Override
    public void setChosenEffectId(int id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_CHOSEN_EFFECT_ID", id);
        editor.apply();
    }

    @Override
    public float getBottomCoordinate() {
        return prefs.getFloat("bottom_coordinate", -1f);
    }

    @Override
    public float getCurrentX() {
        return prefs.getFloat("current_x", -1f);
    }

    @Override
    public float getCurrentY() {
        return prefs.getFloat("current_y", -1f);
    }

    @Override
    public int getControlRotation() {
        return prefs.getInt("control_rotation", 0);
    }

    @Override
    public boolean isInfiniteLoop() {
        // Unlike the other flags, looping defaults to true when it has never been set.
        return prefs.getBoolean("infinite_loop", true);
    }

    @Override
    public boolean isNotificationsSupported() {
        return prefs.getBoolean("notifications_supported", false);
    }

    @Override
    public int getTransparencyLevel() {
        // Defaults to 100 when it has never been set.
        return prefs.getInt("transparency_level", 100);
    }

    @Override
    public boolean isTransparentNavbar() {
        return prefs.getBoolean("TRANSPARENT_NAVBAR", false);
    }

    @Override
    public int getNavbarSize() {
        return prefs.getInt("NAVBAR_SIZE", 0);
    }

    @Override
    public int getEffectSize() {
        // Defaults to 54 until an effect size is saved.
        return prefs.getInt("KEY_EFFECT_SIZE", 54);
    }

    @Override
    public int getChosenEffectId() {
        // Returns 0 until an effect is chosen.
        return prefs.getInt("KEY_CHOSEN_EFFECT_ID", 0);
    }

    @Override
    public String getUnlockedEffects() {
        // Gives an empty string, not null, when nothing has been saved.
        return prefs.getString("KEY_UNLOCKED_EFFECTS", "");
    }
}

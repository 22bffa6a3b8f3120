/*
 * Contract for the app's saved settings: overlay coordinates and rotation, position, transparency,
 * looping, navigation bar options, notification support, effect size, and the chosen and unlocked
 * effect ids.
 */
package com.selbevik.customization.chargie.data.settings;

public interface Settings2 {

    /**
     * Stores two values that are read back separately through getRightCoordinate and
     * getBottomCoordinate; setCurrentPosition pairs with getCurrentX and getCurrentY in the same
     * way.
     */
    void setRightBottomCoordinates(float horizontalCoordinate, float verticalCoordinate);
    void setControlRotation(int rotation);
    void setUnlockedEffects(String unlockedEffects);
    void setServiceActivated(boolean value);
    void setCurrentPosition(float x, float y);
    void setTransparencyLevel(int value);
    void setInfiniteLoop(boolean value);
    void setNavbarSize(int value);
    void setNotificationsSupported(boolean value);
    void setEffectSize(int size);
    void setTransparentNavbar(boolean value);

    boolean isServiceActivated();
    float getRightCoordinate();
    void setChosenEffectId(int id);
    float getBottomCoordinate();
    float getCurrentX();
    float getCurrentY();
    int getControlRotation();
    boolean isInfiniteLoop();
    boolean isNotificationsSupported();
    int getTransparencyLevel();
    boolean isTransparentNavbar();
    int getNavbarSize();
    int getEffectSize();
    int getChosenEffectId();
    String getUnlockedEffects();
}

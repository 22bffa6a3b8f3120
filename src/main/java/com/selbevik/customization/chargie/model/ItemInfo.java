package com.selbevik.customization.chargie.model;

/**
 * One item of the bottom navigation bar: its title, icon and key.
 */

public class ItemInfo {

    private int titleResId;
    private int iconResId;
    private String key;

    /**
     * All values are kept as given, with no checks.
     */
    public ItemInfo(int titleResId, int iconResId, String key) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.key = key;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getKey() {
        return key;
    }
}

package com.selbevik.customization.chargie.model;

/**
 * Class represents basic information about specific effect item.
 */

public class ItemInfo {

    private int iconResId;
    private int count;
    private String label;

    /**
     * effectsCount and barLabel are stored as count and label. All values are kept as given, with
     * no checks.
     */
    public ItemInfo(int iconResId, int effectsCount, String barLabel) {
        this.iconResId = iconResId;
        this.count = effectsCount;
        label = barLabel;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}

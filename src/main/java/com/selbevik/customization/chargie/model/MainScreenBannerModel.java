/*
 * Wraps a single int banner value. Equality and hashing depend only on that int, so two banners
 * with the same value count as equal in lists and sets.
 */
package com.selbevik.customization.chargie.model;

/**
 * Model representing a main screen banner
 */

public final class MainScreenBannerModel {

    private final int bannerText;

    public MainScreenBannerModel(int bannerText) {
        this.bannerText = bannerText;
    }

    public int getBannerText() {
        return bannerText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MainScreenBannerModel)) return false;

        MainScreenBannerModel that = (MainScreenBannerModel) o;

        return bannerText == that.bannerText;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, which stays consistent with equals.
        return bannerText;
    }

    @Override
    public String toString() {
        return "MainScreenBannerModel(bannerText=" + bannerText + ")";
    }
}

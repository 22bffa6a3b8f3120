/*
 * Holds the list of main-screen banners, stored by reference exactly as given. Equality uses
 * Kotlin's Intrinsics.areEqual, which treats two null lists as equal and otherwise delegates to
 * List.equals, which compares elements in order.
 */
package com.selbevik.customization.chargie.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Model that represents data for main screen
 */

public final class MainScreenModel {

    private final List<MainScreenBannerModel> banners;

    public MainScreenModel(List<MainScreenBannerModel> banners) {
        this.banners = banners;
    }

    public List<MainScreenBannerModel> getBanners() {
        return banners;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof MainScreenModel)) return false;

        MainScreenModel model = (MainScreenModel) o;

        return Intrinsics.areEqual(banners, model.banners);
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which matches the null-equals-null case in equals.
        return banners != null ? banners.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MainScreenModel(banners=" + banners + ")";
    }
}

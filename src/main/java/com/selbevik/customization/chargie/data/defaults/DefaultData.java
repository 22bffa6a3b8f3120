/*
 * Supplies the navigation item list and the pro banner item list.
 */
package com.selbevik.customization.chargie.data.defaults;

import com.selbevik.customization.chargie.model.ItemInfo;
import com.selbevik.customization.chargie.model.MainScreenBannerModel;

import java.util.List;

public interface DefaultData {
    List<ItemInfo> getNavItems();

    List<MainScreenBannerModel> getProItems();
}

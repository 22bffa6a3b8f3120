/*
 * Builds the fixed list content from string and drawable resources. Each getter creates a new list
 * on every call, so changes a caller makes never show up in later results.
 */
package com.selbevik.customization.chargie.data.defaults;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.model.ItemInfo;
import com.selbevik.customization.chargie.model.MainScreenBannerModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DefaultDataSource implements com.selbevik.customization.chargie.data.defaults.DefaultData {

    @Override
    public List<ItemInfo> getNavItems() {
        List<ItemInfo> items = new LinkedList<>();
        // Items are returned in insertion order: home first, then settings.
        items.add(new ItemInfo(R.string.nav_bar_home, R.drawable.ic_home_24dp,
                "main"));
        items.add(new ItemInfo(R.string.nav_bar_settings, R.drawable.ic_settings_24dp,
                "settings"));
        return items;
    }

    @Override
    public List<MainScreenBannerModel> getProItems() {
        List<MainScreenBannerModel> proItems = new ArrayList<>();
        // Each banner model carries only a string resource id.
        proItems.add(new MainScreenBannerModel(R.string.remove_ads));
        proItems.add(new MainScreenBannerModel(R.string.banner_get_pro_effects));

        return proItems;
    }
}

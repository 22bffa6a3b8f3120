package com.selbevik.customization.chargie.banner;

import com.selbevik.customization.chargie.data.AppDataManager;
import com.selbevik.customization.chargie.model.MainScreenBannerModel;
import com.selbevik.customization.chargie.model.MainScreenModel;

import java.util.List;

/**
 * Default implementation. An instance of class provides app specific data as model instance.
 */

public final class AppBannerSource implements BannerSource {

    @Override
    public MainScreenModel getMainScreenModel() {
        // Banners are read from the shared AppDataManager instance on every call, so each model
        // reflects the data at that moment.
        List<MainScreenBannerModel> banners = AppDataManager
                .getInstance().getProItems();
        return new MainScreenModel(banners);
    }
}

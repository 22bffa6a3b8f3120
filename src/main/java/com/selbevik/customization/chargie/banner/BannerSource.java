package com.selbevik.customization.chargie.banner;

import com.selbevik.customization.chargie.model.MainScreenModel;

/**
 * Interface for classes representing sources of data about banners to be displayed on
 * main screen.
 */

public interface BannerSource {

    /**
     * Returns banners to be displayed on main screen.
     *
     * @return Model with all of the data.
     */
    MainScreenModel getMainScreenModel();

}

/*
 * Pairs two callbacks for the nav bar: a trigger to refresh, and a view that receives the item
 * list to display.
 */
package com.selbevik.customization.chargie.ui.view.bottomnav;

import com.selbevik.customization.chargie.model.ItemInfo;

import java.util.List;

public interface PresenterContracts {

    interface ItemsView {

        void showItems(List<ItemInfo> info);
    }

    interface RefreshListener {

        void onRefresh();
    }
}

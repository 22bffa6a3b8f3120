package com.selbevik.customization.chargie.ui.view.bottomnav;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.View;

import com.selbevik.customization.chargie.model.ItemInfo;

import java.util.List;

public class BottomNavPresenter implements PresenterContracts.ItemsView {

    private PresenterContracts.RefreshListener refreshListener = new RefreshPresenter(this);

    private BottomNavigationView navigationView;
    private MenuItemListener itemListener;

    public BottomNavPresenter(Context context, BottomNavigationView menu) {

        this.navigationView = menu;
        // itemListener is set only when the context implements MenuItemListener; otherwise it
        // stays null.
        if (context instanceof MenuItemListener)
            this.itemListener = (MenuItemListener) context;

    }

    /**
     * Every item is added with group, item id and order 0; clicks report listenerKey, and
     * returning false lets the bar mark the clicked item.
     */
    private void addMenuItem(int titleResId, int iconResId, String listenerKey) {

        navigationView.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, titleResId)
                .setIcon(iconResId)
                .setOnMenuItemClickListener(item -> { itemListener.onItemSelected(listenerKey); return false; } );
    }

    public void refresh() {
        refreshListener.onRefresh();
    }

    @Override
    public void showItems(List<ItemInfo> info) {


        // An empty list hides the whole bar instead of showing an empty menu; otherwise the menu is
        // rebuilt from the list, and null entries are skipped.
        if (info.size() == 0) {
            navigationView.setVisibility(View.GONE);
            return;
        }

        navigationView.getMenu().clear();
        for ( ItemInfo item : info) {

            if (item == null)
                continue;

            addMenuItem(item.getTitleResId(), item.getIconResId(), item.getKey());
        }
    }

    public interface MenuItemListener {

        void onItemSelected(String key);
    }
}

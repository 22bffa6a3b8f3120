package com.selbevik.customization.chargie.ui.view.bottomnav;

import com.selbevik.customization.chargie.ui.base.BasePresenter;

public class RefreshPresenter extends BasePresenter implements PresenterContracts.RefreshListener {

    private PresenterContracts.ItemsView itemsView;

    public RefreshPresenter(PresenterContracts.ItemsView view) {

        itemsView = view;
    }

    @Override
    public void onRefresh() {

        // Each refresh passes the data source's current list straight to the view, unfiltered.
        itemsView.showItems(dataManager.getNavItems());
    }
}

/*
 * Base for presenters: each takes the data source from AppDataManager.getInstance and holds its
 * view only weakly, so getView may return null once detachView runs or the view is collected;
 * onStart and onStop do nothing unless overridden.
 */
package com.selbevik.customization.chargie.ui.base;

import com.selbevik.customization.chargie.data.AppDataManager;
import com.selbevik.customization.chargie.data.AppDataSource;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {

    protected AppDataSource dataManager;
    private WeakReference<V> viewRef;

    public BasePresenter() {
        dataManager = AppDataManager.getInstance();
        viewRef = new WeakReference<>(null);
    }

    public BasePresenter(V view) {
        dataManager = AppDataManager.getInstance();
        viewRef = new WeakReference<>(view);
    }


    protected V getView() {
        return viewRef.get();
    }

    public void detachView() {
        viewRef = new WeakReference<>(null);
    }

    public void onStart() {
    }

    public void onStop() {
    }
}

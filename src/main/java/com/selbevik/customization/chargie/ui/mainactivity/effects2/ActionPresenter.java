package com.selbevik.customization.chargie.ui.mainactivity.effects2;

/**
 * Run when a chosen effect is not locked; PresenterFactory picks the implementation.
 */
public interface ActionPresenter {

    /**
     * Starts the main charge action.
     */
    void start();
}

package com.selbevik.customization.chargie.pager;

/**
 * Simple abstraction of UI element that can be selected inside {@link ViewPager}.
 */
public interface PageSelectable {
    /**
     * Called when the item's page is shown and scrolling has stopped.
     */
    void onSelected();
}

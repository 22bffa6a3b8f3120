/*
 * Records the position from onPageSelected. When the scroll state becomes idle, it asks the
 * adapter for the item at that position and calls onSelected if the item implements
 * PageSelectable. This relies on ViewPager reporting the selection before the idle state.
 */
package com.selbevik.customization.chargie.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * Listener for notifying the {@link PageSelectable} items.
 */

public final class PageSelectionListener implements ViewPager.OnPageChangeListener {

    private final ViewGroup group;
    private final PagerAdapter adapter;
    /**
     * The position starts at 0, so an idle event before any selection notifies the first page.
     */
    private int currentPosition;

    /**
     * Constructs listener for provided group and its adapter.
     */
    public PageSelectionListener(ViewGroup group, PagerAdapter adapter) {
        this.group = group;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // instantiateItem runs on every state change, not only on idle. With a null adapter,
        // nothing is notified.
        Object item = adapter != null ?
                adapter.instantiateItem(group, currentPosition) : null;
        PageSelectable selectableChild = item instanceof PageSelectable ?
                (PageSelectable) item : null;
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                if (selectableChild != null) {
                    selectableChild.onSelected();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }
}

/*
 * Uses the tab icons of a TabLayout as page dots for a ViewPager and shows at most maxVisibleTabs
 * of them, with fading edges. On each tab selection, updateWindow places a window around the
 * selected tab, clamped to the first and last page. updateIndicators then paints the selected dot,
 * normal dots inside the window, and one-third and two-thirds dots at each open edge. These two
 * methods share the window fields. lastIndex is set only in setupWithViewPager, so that call must
 * come before any selection.
 */
package com.selbevik.customization.chargie.ui.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;

import com.selbevik.customization.charge.chargie.R;

public class PagerIndicatorWidget extends TabLayout {

    /**
     * leftIndex and rightIndex are the outer and inner faded tabs at the left edge; windowEnd and
     * windowEndPrev are the same pair at the right edge.
     */
    private int leftIndex;
    private int rightIndex;
    private int windowEnd;
    private int windowEndPrev;
    private int maxVisibleTabs;

    private int halfVisible;
    private int lastIndex;

    private Drawable oneThirdDrawable;
    private Drawable twoThirdDrawable;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;


    /**
     * No attributes are read here, so with this constructor maxVisibleTabs and halfVisible stay 0.
     */
    public PagerIndicatorWidget(Context context) {
        super(context);

        loadDrawables();
    }

    public PagerIndicatorWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadDrawables();
        readAttributes(attrs);
    }

    public PagerIndicatorWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadDrawables();
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {

        TypedArray array = getContext().getTheme()
                .obtainStyledAttributes(attrs, R.styleable.PagerIndicatorWidget, 0, 0);

        try {

            // Default 7; with 7, halfVisible becomes 4, and with 6 it
            // becomes 3.
            maxVisibleTabs = array.getInteger(R.styleable.PagerIndicatorWidget_maxVisibleTabs, 7);


            // whether maximum number of tabs is odd or even
            // Effects will be applied to half the number

            // odd visible tabs = half + 1
            // even visible tabs = half

            if ((maxVisibleTabs & 1) == 0 )
                halfVisible =  maxVisibleTabs / 2;
            else
                halfVisible =  maxVisibleTabs / 2 + 1;

        } finally {

            // The framework pools TypedArray instances, so this one is recycled even if reading
            // fails.
            array.recycle();
        }
    }

    private void loadDrawables() {

        oneThirdDrawable = loadDrawable(R.drawable.tab_indicator_default_one_third);
        twoThirdDrawable = loadDrawable(R.drawable.tab_indicator_default_two_third);
        normalDrawable = loadDrawable(R.drawable.tab_indicator_default);
        selectedDrawable = loadDrawable(R.drawable.tab_indicator_selected);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager, boolean autoRefresh) {

        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int pagerItems = adapter == null ? -1 : adapter.getCount();

        // Only more pages than maxVisibleTabs switch to scrolling; lastIndex is always the last
        // page. A missing adapter counts as -1 pages.
        if (pagerItems > maxVisibleTabs) {

            setTabMode(MODE_SCROLLABLE);
        }
        // With 10 pages lastIndex is 9; with no adapter it becomes -2.
        lastIndex = pagerItems - 1;

        // refresh the indicators whenever a tab gets selected
        addOnTabSelectedListener(new TabSelectionListener());

        super.setupWithViewPager(viewPager, autoRefresh);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {

        setupWithViewPager(viewPager, true);
    }

    /**
     * Worked case with 7 visible tabs, halfVisible 4 and lastIndex 9. Index 2 gives the window 0
     * to 6, with windowEndPrev 5. Index 5 gives 2 to 8. Index 6 or later gives 3 to 9. A negative
     * index matches no branch and leaves the previous window unchanged.
     */
    private void updateWindow(int index) {


        if (index >= 0 && index < halfVisible) {

            // window shifted to left side
            leftIndex = 0;
            rightIndex = leftIndex + 1;
            windowEnd = leftIndex + maxVisibleTabs - 1;
            windowEndPrev = windowEnd - 1;
        }

        // If between start index and index half tab count before last index
        else if (index >= halfVisible &&
                index < (lastIndex - (halfVisible - 1))) {
            leftIndex = index - halfVisible + 1;
            rightIndex = leftIndex + 1;
            windowEnd = index + halfVisible - 1;
            windowEndPrev = windowEnd - 1;
        }

        else if (index >= lastIndex - (halfVisible - 1))
        {
            // With fewer pages than maxVisibleTabs this is negative; setTabDrawable then finds no
            // tab there and skips it.
            leftIndex = lastIndex - maxVisibleTabs + 1;
            rightIndex = leftIndex + 1;
            windowEnd = lastIndex;
            windowEndPrev = lastIndex - 1;
        }
    }

    private Drawable loadDrawable(int resId) {

            return  ContextCompat.getDrawable(getContext(), resId);
    }

    private void updateIndicators(Tab tab) {

        int currentIndex = tab.getPosition();


        updateWindow(currentIndex);

        // The selected icon goes on first, and setInactiveTabs skips currentIndex, so the loops
        // below do not overwrite it.
        tab.setIcon(selectedDrawable);

        //if on left side of window
        if (currentIndex >= 0 && currentIndex < halfVisible) {

            // Left case, index 2 in the worked case: tabs 0, 1, 3 and 4 turn normal and tabs 5 and
            // 6 fade; there is no left fade because the window starts at page 0.
            setInactiveTabs(currentIndex, leftIndex, windowEndPrev);
            applyRightDrawables();

        } else if (currentIndex >= halfVisible &&
                currentIndex < (lastIndex - (halfVisible - 1)))
        {

            applyLeftDrawables();

            // Middle case, index 5: tabs 2 and 3 fade from the left, tabs 4 and 6 turn normal, and
            // tabs 7 and 8 fade on the right.
            setInactiveTabs(currentIndex, rightIndex + 1, windowEndPrev);

            applyRightDrawables();


        } else if (currentIndex >= lastIndex - (halfVisible - 1) ) {


            applyLeftDrawables();

            // End case, index 7: tabs 3 and 4 fade, and tabs 5, 6, 8 and 9 turn normal; the
            // exclusive end lastIndex + 1 lets the loop reach the last tab.
            setInactiveTabs(currentIndex, lastIndex - halfVisible, lastIndex + 1);

        }
    }

    private void applyLeftDrawables() {

        setTabDrawable(leftIndex, oneThirdDrawable);
        setTabDrawable(rightIndex, twoThirdDrawable);
    }

    private void applyRightDrawables() {

        // fade the right edge of the window from 2/3 to 1/3
        setTabDrawable(windowEndPrev, twoThirdDrawable);
        setTabDrawable(windowEnd, oneThirdDrawable);
    }

    private void setTabDrawable(int index, Drawable drawable) {

            // getTabAt returns null for an index outside the current tabs, so window positions out
            // of range are silently ignored.
            Tab tab = getTabAt(index);

            if (tab != null) {
                tab.setIcon(drawable);
           }
    }

    private void setInactiveTabs(int currentIndex, int start, int end) {

        for (int j = start; j < end; j++)
            if (j != currentIndex)
                setTabDrawable(j, normalDrawable);
    }
    public class TabSelectionListener implements  TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(Tab tab) {
            try {

                // Any exception thrown while repainting is logged and swallowed, so an indicator
                // failure never interrupts tab selection.
                updateIndicators(tab);
            } catch (Exception e) {

                Log.e("Indicator error", "onTabSelected: ", e);
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {

        }

        @Override
        public void onTabReselected(Tab tab) {

        }
    }
}

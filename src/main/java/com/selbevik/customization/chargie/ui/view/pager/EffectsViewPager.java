/*
 * Pages through groups of effects, with one fragment per group, and forwards the effect a user
 * picks to a callback that can be replaced. setEffects fills the group list, then installs the
 * adapter and a page-selection listener. The inner adapter reads that same list for the page
 * count, the titles and the group id each fragment is built with. The callback starts as a shared
 * no-op and can be swapped at any time, but each fragment keeps the one current when it was
 * created.
 */
package com.selbevik.customization.chargie.ui.view.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.selbevik.customization.chargie.pager.PageSelectionListener;
import com.selbevik.customization.chargie.snackbar.DisplayUtils;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectGroupPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects.EffectsFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EffectsViewPager extends ViewPager {

    /**
     * Owned by the pager and read by the adapter through getEffects; the field is final, and the
     * shown code only ever appends to it.
     */
    private final List<EffectGroupPresentModel> effects = (List)(new ArrayList());
    private Function1<? super EffectPresentModel, Unit> onEffectChosen;

    /**
     * Static accessor the inner adapter uses to reach the list; it returns the pager's own list
     * rather than a snapshot.
     */
    public static final List getEffects(EffectsViewPager pager) {
        return pager.effects;
    }

    public final void setEffects(List<EffectGroupPresentModel> effects, FragmentManager fm) {
        Intrinsics.checkParameterIsNotNull(effects, "effects");
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        // Sets the gap between pages to 150 dp, converted to pixels for this context.
        setPageMargin(DisplayUtils.dpToPx(150, this.getContext()));
        // Appends rather than replaces, so a second call adds its groups after the ones already
        // held.
        this.effects.addAll((Collection)effects);
        // The adapter is created only after the list is filled, so its first getCount already sees
        // every group.
        this.setAdapter((PagerAdapter)(new EffectsPagerAdapter(fm)));
        // Must follow setAdapter, because the listener is handed getAdapter(); before that call it
        // would get no adapter or a previous one.
        addOnPageChangeListener((ViewPager.OnPageChangeListener)(new PageSelectionListener((ViewGroup) this, this.getAdapter())));
    }

    public final Function1<EffectPresentModel, Unit> getOnEffectChosen() {
        return (Function1<EffectPresentModel, Unit>) this.onEffectChosen;
    }

    public final void setOnEffectChosen(Function1<? super EffectPresentModel, Unit> onEffectChosen) {
        Intrinsics.checkParameterIsNotNull(onEffectChosen, "<set-?>");
        this.onEffectChosen = onEffectChosen;
    }

    public EffectsViewPager(Context context) {
        // Bit 2 of the mask tells the four-argument constructor to drop attrs, so this builds the
        // pager with no attributes.
        this(context, null, 2, null);
    }

    public EffectsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The callback starts as the shared no-op, and the setter rejects null, so
        // getOnEffectChosen never returns null.
        this.onEffectChosen = (Function1<? super EffectPresentModel, Unit>)((Function1)NoOpEffectListener.INSTANCE);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public EffectsViewPager(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet)null : attrs);
    }

    public final class EffectsPagerAdapter extends FragmentPagerAdapter {
        public EffectsPagerAdapter(FragmentManager fm) {
            super(fm);
            Intrinsics.checkParameterIsNotNull(fm, "fm");
        }

        @Override
        public int getItemPosition(Object object) {
            Intrinsics.checkParameterIsNotNull(object, "object");
            // POSITION_NONE: after notifyDataSetChanged every page is treated
            // as removed and rebuilt.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes straight into the group list, and only the group's id is passed
            // to the fragment.
            EffectsFragment fragment = EffectsFragment.Companion.newInstance(((EffectGroupPresentModel)EffectsViewPager.getEffects(EffectsViewPager.this).get(position)).getId());

            // The method reference evaluates getOnEffectChosen() here, so each fragment binds the
            // callback current at its creation; a later setOnEffectChosen reaches only fragments
            // built afterwards.
            fragment.setEffectListener(EffectsViewPager.this.getOnEffectChosen()::invoke);
                return (Fragment)fragment;
        }

        @Override
        public int getCount() {
            return EffectsViewPager.getEffects(EffectsViewPager.this).size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence)this.titleAt(position);
        }

        public String titleAt(int position) {
            return ((EffectGroupPresentModel)EffectsViewPager.getEffects(EffectsViewPager.this).get(position)).getName();
        }
    }
}

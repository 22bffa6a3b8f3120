/*
 * Fragment that shows one effect group as a grid of cards and forwards card taps to its presenter.
 * The group id travels in the arguments bundle set by the companion's factory. The presenter and
 * card adapter are both created lazily on first use and then live as long as the fragment. Once
 * the view exists, the fragment wires the click handler, the adapter and a six-column grid, then
 * starts the presenter. The presenter renders back through the view interface by setting the title
 * and replacing the adapter's items. Views are looked up through a cache that is cleared when the
 * view is destroyed.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.pager.PageSelectable;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectGroupPresentModel;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class EffectsFragment
extends Fragment  implements PageSelectable, EffectsView
{
    public static final EffectsFragment.Companion Companion=new EffectsFragment.Companion(null);
    private final Lazy presenterDelegate;
    private final Lazy adapterDelegate;
    /**
     * Maps a view id to its found view. It is created lazily and emptied in onDestroyView, so
     * views from an old hierarchy are not returned.
     */
    private HashMap viewCache;

    public EffectsFragment() {
        // Lazily creates the presenter bound to this view and its effect group
        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return create();
            }

            public final EffectPresenter create() {
                // Mask 12 sets bits 2 and 3, so the third and fourth arguments take the
                // presenter's defaults instead of the nulls passed here.
                return new EffectPresenter((EffectsView) EffectsFragment.this, getEffectGroupId(), null,
                        null, 12, null);
            }
        }
        this.presenterDelegate = LazyKt.lazy(new PresenterFactory());
        this.adapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    private final EffectPresenter getPresenter(){
        return (EffectPresenter)this.presenterDelegate.getValue();
    }

    private final CardAdapter getAdapter() {
        return (CardAdapter) this.adapterDelegate.getValue();

}

    private final int getEffectGroupId(){
        Bundle arguments=this.getArguments();
        // Both missing arguments and a missing key give group id 0.
        return arguments!=null?arguments.getInt("ARG_EFFECT_GROUP_ID",0):0;


}

    @Override
    public void onSelected(){
        // Restarts the presenter each time the pager selects this page, in addition to the start
        // in onViewCreated.
        this.getPresenter().onStart();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        Intrinsics.checkParameterIsNotNull(inflater,"inflater");
        return inflater.inflate(com.selbevik.customization.charge.chargie.R.layout.fragment_effects, container, false);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final class EffectClickHandler extends Lambda implements Function1 {
            EffectClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o){
                this.onClick((EffectPresentModel)o);
                return Unit.INSTANCE;
            }

            public final void onClick(EffectPresentModel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                getPresenter().handleEffect(it);
            }
        }
        // Card taps reach the presenter through the adapter's click callback.
        this.getAdapter().setOnEffectClick(new EffectClickHandler());

        RecyclerView effectsList = (RecyclerView)this.findCachedView(R.id.rvEffects);
        Intrinsics.checkExpressionValueIsNotNull(effectsList, "rvEffects");
        effectsList.setAdapter(this.getAdapter());
        RecyclerView effectsGrid = (RecyclerView)this.findCachedView(R.id.rvEffects);
        Intrinsics.checkExpressionValueIsNotNull(effectsGrid, "rvEffects");
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 6);

        // The grid has six columns: item view type 1 spans one column, type 2 spans two, and type
        // 6 spans the full row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                switch (getAdapter().getItemViewType(position)) {
                    case 1:
                        spanSize = 1;
                        break;
                    case 2:
                        spanSize = 2;
                        break;
                    case 6:
                        spanSize = 6;
                        break;
                    case 3:
                    case 4:
                    case 5:
                    default:
                        spanSize = -1;
                }

                return spanSize;
            }
        });
        effectsGrid.setLayoutManager((RecyclerView.LayoutManager)layoutManager);
        RecyclerView effectsView = (RecyclerView)this.findCachedView(R.id.rvEffects);
        Intrinsics.checkExpressionValueIsNotNull(effectsView, "rvEffects");
        // With nested scrolling off, the grid does not scroll on its own inside a scrolling
        // parent.
        effectsView.setNestedScrollingEnabled(false);
        // The first start happens here, once the grid and adapter are ready to take render calls.
        this.getPresenter().onStart();
    }

    public final void setEffectListener(Function1<? super EffectPresentModel, Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Goes through the lazy getter, so this creates the presenter if it does not exist yet.
        this.getPresenter().setEffectListener(value);
    }

    @Override
    public void render(EffectGroupPresentModel model){
        Intrinsics.checkParameterIsNotNull(model, "model");
        // The lookup returns null when the fragment has no view, and the not-null check then
        // throws, so render needs a live view.
        TextView title = (TextView)this.findCachedView(R.id.tvEffectGroupTitle);
        Intrinsics.checkExpressionValueIsNotNull(title, "tvEffectGroupTitle");
        title.setText((CharSequence)model.getName());
        this.getAdapter().updateItems(model.getEffects());
    }

    public void clearViewCache() {
        if(this.viewCache!=null){
            this.viewCache.clear();
        }

    }


    /**
     * Checks the cache first, then falls back to the root view's findViewById and caches the
     * result. When there is no root view yet, it returns null without caching anything.
     */
    public View findCachedView(int id) {
        if(this.viewCache==null){
            this.viewCache=new HashMap();
        }
        View view=(View)this.viewCache.get(id);
        if(view==null){
            View root=this.getView();
            if(root==null){
                return null;
            }
            view=root.findViewById(id);
            // A null result is cached as well, but a null entry reads as a miss, so the lookup is
            // retried on the next call.
            this.viewCache.put(id,view);
        }
        return view;


}

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        this.clearViewCache();


}

    private static final class AdapterFactory extends Lambda implements Function0 {
        static final AdapterFactory INSTANCE = new AdapterFactory();

        AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return create();
        }

        public final CardAdapter create() {
            return new CardAdapter(3);
        }
    }

    public static final class Companion {
        private Companion(){

        }

        public Companion(DefaultConstructorMarker marker){
            this();

        }

        /**
         * Stores the group id under the same key that getEffectGroupId reads.
         */
        public final EffectsFragment newInstance(int effectGroupId){
            EffectsFragment fragment = new EffectsFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("ARG_EFFECT_GROUP_ID",effectGroupId);
            fragment.setArguments(arguments);
            return fragment;


}
    }

}

/*
 * Shows a list of banners in a RecyclerView, with each row inflated from item_banner and the
 * banner's text placed in tvBannerText. Items come from the inherited getItems() list and are cast
 * to BannerPresentModel when bound, so that list may hold only that type. Every row sends a tap to
 * one shared no-argument callback, which starts as a no-op and can be replaced with
 * setOnBannerClick. The callback gets no position, so it cannot tell banners apart.
 */
package com.selbevik.customization.chargie.ui.mainactivity.banner2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.ui.adapter.BaseListAdapter;
import com.selbevik.customization.chargie.ui.mainactivity.banner.BannerPresentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerAdapter extends BaseListAdapter {
    /**
     * Default callback, so a tap before any listener is set does nothing.
     */
    private Function0<Unit> onBannerClick = NoOpClickAction.INSTANCE;

    /**
     * viewType is ignored and every row gets the same layout and holder type, which is what lets
     * onBindViewHolder cast any holder to BannerViewHolder.
     */
    public BannerViewHolder createBannerHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_banner, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…em_banner, parent, false)");
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBannerHolder((BannerViewHolder) holder, position);
    }

    public final void setOnBannerClick(Function0<Unit> onBannerClick) {
        Intrinsics.checkParameterIsNotNull(onBannerClick, "<set-?>");
        this.onBannerClick = onBannerClick;
    }

    public void bindBannerHolder(BannerViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // position must be a valid index into getItems(), and an item of any other type fails the
        // cast.
        holder.bind((BannerPresentModel) getItems().get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBannerHolder(parent, viewType);
    }

    public final Function0<Unit> getOnBannerClick() {
        return onBannerClick;
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The callback is read when the tap happens, not captured when the holder is
                    // built, so a listener set after rows exist still receives taps.
                    BannerAdapter.this.getOnBannerClick().invoke();
                }
            });
        }

        public final void bind( BannerPresentModel banner) {
            Intrinsics.checkParameterIsNotNull(banner, "banner");
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView view = itemView.findViewById(R.id.tvBannerText);
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView.tvBannerText");
            view.setText(banner.getText());
        }
    }
    /**
     * Singleton zero-argument callback (Lambda arity 0) that returns Unit and does nothing else.
     */
    static final class NoOpClickAction extends Lambda implements Function0 {
        public static final NoOpClickAction INSTANCE;

        @Override
        public Object invoke() {
            this.doNothing();
            return Unit.INSTANCE;
        }

        public final void doNothing() {
        }

        static {
            NoOpClickAction instance = new NoOpClickAction();
            INSTANCE = instance;
        }

        NoOpClickAction() {
            super(0);
        }
    }
}

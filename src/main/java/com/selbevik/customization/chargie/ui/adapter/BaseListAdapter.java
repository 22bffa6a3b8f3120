/*
 * Base RecyclerView adapter that keeps its own item list, whose size is the item count; subclasses
 * read the items through getItems.
 */
package com.selbevik.customization.chargie.ui.adapter;

import android.support.v7.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    protected final List<T> getItems() {
        return items;
    }

    public final void setItems(List<? extends T> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");

        // The list is replaced, not merged, then every row is redrawn, since no finer change is
        // reported.
        items.clear();
        items.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

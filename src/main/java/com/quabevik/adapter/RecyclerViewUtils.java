package com.quabevik.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout managers for adapters of this package.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    /**
     * A vertical grid of spanCount columns, one cell per item of the adapter it will lay out.
     */
    public static GridLayoutManager createGridLayoutManager(RecyclerView.Adapter<?> adapter, Context context,
                                                            int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }
}

/*
 * A RecyclerView that shows either itself or a separate empty view, depending on whether its
 * adapter holds any items. setAdapter moves one shared observer from the old adapter to the new
 * one and runs the check at once. Every adapter notification funnels into onChanged, which shows
 * the empty view and hides the list when the count is zero, and does the reverse otherwise.
 * onChanged reads emptyView without a null check, so setEmptyView has to run before a non-null
 * adapter is set.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;

    /**
     * Adapter the observer is currently registered on, kept so it can be unregistered when the
     * adapter is replaced.
     */
    private Adapter observedAdapter;

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each range callback below ignores its positions and reruns the same item-count check in
     * onChanged.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (getAdapter().getItemCount() == 0) {
                emptyView.setVisibility(VISIBLE);
                setVisibility(GONE);
            } else {
                emptyView.setVisibility(GONE);
                setVisibility(VISIBLE);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }
    };


    @Override
    public void setAdapter(Adapter adapter) {
        // Detach from the previous adapter first, or its later notifications would keep toggling
        // this view's visibility.
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
            // Apply the check immediately so visibility matches the new adapter before any
            // notification arrives; an adapter with 0 items shows the empty view right away.
            dataObserver.onChanged();
        }
    }

    /**
     * 添加空视图
     */
    public void setEmptyView(View emptyView) {
        // The empty view becomes a child of the top of the view hierarchy rather than of this
        // view's parent, and getRootView() must be a ViewGroup for the cast to work.
        this.emptyView = emptyView;
        ((ViewGroup) getRootView()).addView(this.emptyView);
    }
}

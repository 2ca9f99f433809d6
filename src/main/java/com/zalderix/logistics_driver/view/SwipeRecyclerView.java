/*
 * A list widget that wraps a RecyclerView in a SwipeRefreshLayout and adds pull-to-refresh,
 * scroll-to-end load-more, header views, an empty view and a load-more footer row. The caller's
 * adapter is wrapped by WrapperAdapter, which lays positions out as headers, then inner items,
 * then one footer row while load-more is on. DataObserver listens to the inner adapter and
 * forwards each change to the wrapper, shifting positions by the header count. The loading flag is
 * shared between the scroll listener, finishLoadMore and setRefreshing, so each load-more request
 * must end with finishLoadMore or stopRefresh before another can fire.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.ViewUtils;
import com.zalderix.logistics_driver.view.footerView.BaseFooterView;
import com.zalderix.logistics_driver.view.footerView.SimpleFooterView;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

public class SwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private View emptyView;

    private DataObserver dataObserver;

    private boolean emptyShown;

    private RecyclerView.LayoutManager layoutManager;

    private boolean loadMoreEnable;

    private boolean refreshEnable;

    /**
     * Set true just before onLoadMore fires and cleared only by finishLoadMore, stopRefresh or
     * setLoadMoreEnable(false); while true, scrolling cannot fire another load.
     */
    private boolean loading;

    private int lastVisiblePosition = 0;

    private OnLoadListener onLoadListener;

    private BaseFooterView footerView;

    private WrapperAdapter wrapperAdapter;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Copied into each new wrapper in setAdapter, so a header added after setAdapter only appears
     * after the next setAdapter call.
     */
    List<View> headerViews = new ArrayList<>();

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        refreshEnable = true;
        loading = false;
        loadMoreEnable = true;
        footerView = new SimpleFooterView(getContext());

        // Inflates into this layout, which must contain srl_base and rv_list; the layout manager
        // read here is whatever the inflated RecyclerView already has, and it is read again on
        // each scroll.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycle_swipe_refresh, this);
        swipeRefreshLayout = view.findViewById(R.id.srl_base);
        recyclerView = view.findViewById(R.id.rv_list);
        layoutManager = recyclerView.getLayoutManager();
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loadMoreEnable) {
                    // Skips the check during a pull refresh or a pending load, so one scroll to
                    // the end fires at most one request.
                    if (isRefreshing() || loading) return;
                    layoutManager = recyclerView.getLayoutManager();
                    // GridLayoutManager is itself a LinearLayoutManager, so it is excluded here to
                    // reach its own branch, which counts only fully visible items.
                    if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
                        lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof GridLayoutManager) {
                        lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                        ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
                        // A staggered grid reports one last position per span; the largest one is
                        // the real last visible item.
                        lastVisiblePosition = findMaxPosition(lastPositions);
                    }

                    int itemCount = wrapperAdapter == null ? 0 : wrapperAdapter.getItemCount();
                    // Positions count headers and the footer. With no headers, 10 items and
                    // load-more on, the wrapper has 11 rows, so the load fires when row 10, the
                    // footer, shows. With 9 or fewer rows in total it never fires.
                    if (itemCount > 9 && lastVisiblePosition == itemCount - 1) {
                        //滑动到最后一个Item
                        if (onLoadListener != null) {
                            loading = true;
                            onLoadListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public boolean isRefreshing() {
        return swipeRefreshLayout.isRefreshing();
    }

    private int findMaxPosition(int[] numbers) {
        // Starts from the first entry, so the array must have at least one span.
        int maxNum = numbers[0];
        for (int num : numbers) {
            if (num > maxNum) {
                maxNum = num;
            }
        }
        return maxNum;
    }

    /**
     * The lock argument is not used; the view is only stored, and a null view is ignored.
     */
    public void addHeaderView(View headerView, boolean lock) {
        if (headerView == null) return;
        headerViews.add(headerView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new DataObserver();
            }
            if (wrapperAdapter != null) {
                // Detaches from the previous inner adapter so its later changes no longer reach
                // the replaced wrapper.
                wrapperAdapter.innerAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            wrapperAdapter = new WrapperAdapter(adapter);
            for (View view : headerViews) {
                wrapperAdapter.addHeader(view);
            }
            recyclerView.setAdapter(wrapperAdapter);
            // The observer goes on the inner adapter, not the wrapper; the wrapper is told of
            // changes only through DataObserver.
            adapter.registerAdapterDataObserver(dataObserver);
            // Runs once right away so the empty view matches the new data before any change
            // arrives.
            dataObserver.onChanged();
        }
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup lookup) {

    }

    /**
     * Ends both a pull refresh and a pending load-more in one call.
     */
    public void stopRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        finishLoadMore();
    }

    public void finishLoadMore() {
        loading = false;
        if (wrapperAdapter != null && wrapperAdapter.getItemCount() > 0) {
            // Rebinds the last row, which is the footer while load-more is on, so it can show its
            // new state.
            wrapperAdapter.notifyItemChanged(wrapperAdapter.getItemCount() - 1);
        }
    }

    public void setFooterLoading(boolean isLoading) {
        // Passes the flag on to the footer's showError.
        if (footerView != null) footerView.showError(isLoading);
    }

    public void setFooterText(CharSequence text) {
        if (footerView != null) footerView.showNoMore(text);
    }

    public void setFooterClickListener(OnClickListener footerClickListener) {
        footerView.showRetry(footerClickListener);
    }

    /**
     * Any earlier empty view is removed before the new one is stored; re-running onChanged shows
     * or hides the new one at once, when an adapter is set.
     */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (dataObserver != null) {
            dataObserver.onChanged();
        }
    }

    public boolean getLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setFooterView(final BaseFooterView footerView) {
        if (footerView != null) this.footerView = footerView;
    }

    public void setLoadMoreEnable(final boolean enable) {
        // Turning load-more off clears a pending load first.
        if (!enable) {
            finishLoadMore();
        }
        loadMoreEnable = enable;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public boolean getRefreshEnable() {
        return this.refreshEnable;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
        swipeRefreshLayout.setEnabled(enable);
    }

    public void setRefreshDate(boolean start) {

    }

    public void setRefreshing(final boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
        // Calling SwipeRefreshLayout.setRefreshing does not fire its refresh listener, so a
        // programmatic start calls onRefresh here, but not while a load-more is pending.
        if (refreshing && !loading && onLoadListener != null) {
            onLoadListener.onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        if (onLoadListener != null) {
            // Runs only for a user pull, which SwipeRefreshLayout reports through this listener;
            // the footer is put back in its loading state.
            if (footerView != null) footerView.showLoading();
            onLoadListener.onRefresh();
        }
    }

    class DataObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            // This is the wrapper, since setAdapter installs it on the RecyclerView.
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (null != adapter) {
                if (emptyView != null) {
                    // The wrapper reports 0 rows whenever the inner list is empty, and at least 2
                    // when load-more is on and the inner list is not empty. So the count matches
                    // only an empty wrapper: 0 inner items gives 0 == 0, while 3 items with
                    // load-more gives 4 != 1.
                    int itemCount = (loadMoreEnable && adapter.getItemCount() != 0) ? 1 : 0;
                    if (adapter.getItemCount() == itemCount) {
                        emptyShown = true;
                        if (emptyView.getParent() == null) {
                            // The empty view is added to this layout only once, and later toggled
                            // by visibility.
                            ViewUtils.addViewCentered(SwipeRecyclerView.this, emptyView);
                        }
                        recyclerView.setVisibility(GONE);
                        emptyView.setVisibility(VISIBLE);
                    } else {
                        emptyShown = false;
                        emptyView.setVisibility(GONE);
                        recyclerView.setVisibility(VISIBLE);
                    }
                }
            }
            // Sits outside the null checks, so it needs a wrapper, which setAdapter creates before
            // it first calls this method.
            wrapperAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            // An inserted count equal to the new total means the list was empty before; the
            // wrapper then jumps from 0 rows to items plus footer and headers, so the whole list
            // and the empty view are refreshed.
            if (wrapperAdapter.innerAdapter.getItemCount() == itemCount) {
                onChanged();
            } else {
                wrapperAdapter.notifyItemRangeInserted(positionStart + wrapperAdapter.getHeaderCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            // When the list becomes empty, the wrapper drops to 0 rows, so a full refresh replaces
            // the range removal.
            if (wrapperAdapter.innerAdapter.getItemCount() == 0) {
                onChanged();
            } else {
                wrapperAdapter.notifyItemRangeRemoved(positionStart + wrapperAdapter.getHeaderCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            wrapperAdapter.notifyItemRangeChanged(positionStart + wrapperAdapter.getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            wrapperAdapter.notifyItemRangeChanged(positionStart + wrapperAdapter.getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            // Only the start and end positions are shifted by the header count and passed on as a
            // single move.
            wrapperAdapter.notifyItemMoved(fromPosition + wrapperAdapter.getHeaderCount(), toPosition + wrapperAdapter.getHeaderCount());
        }
    }

    /**
     * Holds header views and the footer view, so the inner adapter never sees these holders.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Puts headers before the inner items and one load-more footer after them, and turns wrapper
     * positions into inner positions by subtracting the header count. Inner view types must stay
     * clear of the header keys from 100000 and the footer type 200000.
     */
    public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private SparseArrayCompat<View> headerViewArray = new SparseArrayCompat<>();

        RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;

        public WrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter) {
            this.innerAdapter = innerAdapter;
        }

        public void addHeader(View headerView) {
            // Each header gets key 100000 plus its index, so the third header is keyed 100002, and
            // the key serves as its view type.
            headerViewArray.put(getHeaderCount() + 100000, headerView);
            notifyItemInserted(getHeaderCount() - 1);
        }

        public int getHeaderCount() {
            return headerViewArray.size();
        }

        public boolean isHeader(int position) {
            return position >= 0 && position < getHeaderCount();
        }

        /**
         * Also true for headers. With H=1 and N=5, positions 0 and 6 onward match, whether or not
         * loading.
         */
        public boolean isFooterPosition(int position) {
            return isHeader(position) || position >= getHeaderCount() + innerAdapter.getItemCount();
        }

        public boolean isLoadMorePosition(int position) {
            return loadMoreEnable && position == getHeaderCount() + innerAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            int itemCount = innerAdapter == null ? 0 : innerAdapter.getItemCount();
            // An empty inner list hides the headers and the footer too, which is what lets the
            // empty view take over.
            if (itemCount == 0) return 0;
            if (loadMoreEnable) {
                itemCount++;
            }
            return itemCount + getHeaderCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return headerViewArray.keyAt(position);
            } else if (isLoadMorePosition(position)) {
                // Fixed view type for the footer row; onCreateViewHolder checks it to build the
                // footer holder.
                return 200000;
            } else {
                return innerAdapter.getItemViewType(position - getHeaderCount());
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            RecyclerView.LayoutManager firstLayoutManager = recyclerView.getLayoutManager();
            if (firstLayoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) firstLayoutManager;
                final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Header and footer rows fill the whole grid width; other rows keep the
                        // original lookup, or one span if none was set.
                        boolean isFooter = isLoadMorePosition(position) || isFooterPosition(position);
                        return (originalLookup != null && !isFooter) ?
                                originalLookup.getSpanSize(position) :
                                isFooter ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header and footer views are not bound; the inner adapter only gets positions from 0
            // up to its own count.
            if (isFooterPosition(position)) return;
            innerAdapter.onBindViewHolder(holder, position - getHeaderCount());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A type that matches a header key gives that header's view; only after that miss is
            // the footer type checked.
            View headerView = headerViewArray.get(viewType);
            if (headerView != null) {
                return new FooterViewHolder(headerView);
            } else if (200000 == viewType) {
                return new FooterViewHolder(footerView);
            } else {
                return innerAdapter.onCreateViewHolder(parent, viewType);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            innerAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
            return innerAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (isFooterViewHolder(holder)) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // In a staggered grid the footer row is set to span all columns once it is
                // attached.
                if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    boolean isLoadMorePosition = isLoadMorePosition(holder.getLayoutPosition());
                    if (isLoadMorePosition) {
                        ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
                    }
                }
            } else {
                innerAdapter.onViewAttachedToWindow(holder);
            }
        }


        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!isFooterViewHolder(holder))
                innerAdapter.onViewDetachedFromWindow(holder);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!isFooterViewHolder(holder))
                innerAdapter.onViewRecycled(holder);
        }

        @Override
        public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.registerAdapterDataObserver(observer);
        }

        @Override
        public final void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
            super.unregisterAdapterDataObserver(observer);
        }

        public boolean isFooterViewHolder(RecyclerView.ViewHolder holder) {
            // Wrapper-made holders are matched by type first; any other holder is judged by its
            // adapter position.
            if (holder instanceof SimpleViewHolder || holder instanceof FooterViewHolder) return true;
            int position = holder.getAdapterPosition();
            return isFooterPosition(position);
        }
    }
}

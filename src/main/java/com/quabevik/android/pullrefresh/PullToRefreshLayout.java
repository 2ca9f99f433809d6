/*
 * Builds a pull-to-refresh list: a SwipeRefreshLayout holding a RecyclerView, with a placeholder
 * LinearLayout stacked above it that starts hidden. A pull or autoRefresh calls
 * Callback.onRefresh, and scrolling down to the end calls onLoadMore unless a refresh is running
 * or the footer delegate's state is 3 or 4. The caller's adapter is not set on the RecyclerView;
 * WrapperAdapter is, adding one header position and one footer position when their delegates are
 * set. It relays the caller's change notifications shifted by the header count, and the grid span
 * lookup uses the same mapping so header and footer fill whole rows.
 */
package com.quabevik.android.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A list that refreshes on pull and asks for more at its end. It holds a {@link SwipeRefreshLayout}
 * around a {@link RecyclerView}, and over them a placeholder container for empty or loading views.
 * An optional header and footer scroll with the list's items.
 */
public class PullToRefreshLayout extends FrameLayout {

    /**
     * Receives the list's events.
     */
    public interface Callback {
        /**
         * A refresh was asked for, by a pull or by {@link PullToRefreshLayout#autoRefresh()}.
         */
        void onRefresh(PullToRefreshLayout layout);

        /**
         * The list was scrolled to its end: load more.
         */
        void onLoadMore(PullToRefreshLayout layout);

        /**
         * An item was clicked that has no click listener of its own.
         */
        void onItemClick(PullToRefreshLayout layout, View itemView, int viewType);
    }

    /**
     * These must differ from every view type the caller's adapter returns, since getItemViewType
     * passes those through unchanged.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final LinearLayout placeHolderView;
    /**
     * This, not the caller's adapter, is what setAdapter gives the RecyclerView; it maps its
     * positions onto the caller's adapter.
     */
    private final WrapperAdapter wrapperAdapter = new WrapperAdapter();

    private RecyclerView.Adapter adapter;
    private com.quabevik.android.pullrefresh.RefreshViewDelegate headerDelegate;
    private com.quabevik.android.pullrefresh.RefreshViewDelegate footerDelegate;
    private Callback callback;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        // Default manager; setLayoutManager replaces it and adds the full-row span lookup when
        // given a grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        placeHolderView = new LinearLayout(context);
        placeHolderView.setOrientation(LinearLayout.VERTICAL);
        placeHolderView.setVisibility(View.GONE);
        // Added after the refresh layout, so it draws above the list once made visible.
        addView(placeHolderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (callback != null) {
                    callback.onRefresh(PullToRefreshLayout.this);
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the bottom is reached.
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    onReachEnd();
                }
            }
        });
    }

    private void onReachEnd() {
        // No load-more while a refresh is running, so the two requests never overlap.
        if (callback == null || swipeRefreshLayout.isRefreshing()) {
            return;
        }
        // 3 and 4 are the footer states loading and nothing more to load, as RefreshViewDelegate
        // documents; with no footer delegate, every reach of the end asks for more.
        if (footerDelegate != null && (footerDelegate.getState() == 3 || footerDelegate.getState() == 4)) {
            // already loading, or nothing more to load
            return;
        }
        callback.onLoadMore(this);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The container shown instead of the list for empty and loading views. It starts hidden.
     */
    public LinearLayout getPlaceHolderView() {
        return placeHolderView;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * A grid manager is given full rows for the header and footer.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Only a GridLayoutManager gets a new span lookup; any other manager is set as given.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The manager's current lookup is kept so the caller's item spans still apply, asked
            // with positions that leave out the header.
            final GridLayoutManager.SpanSizeLookup itemLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = wrapperAdapter.getItemViewType(position);
                    if (type == TYPE_HEADER || type == TYPE_FOOTER) {
                        // With a span count of 3, the header and footer each take 3 spans; with a
                        // header, wrapper position 4 is asked of the old lookup as position 3.
                        return grid.getSpanCount();
                    }
                    return itemLookup.getSpanSize(position - wrapperAdapter.headerCount());
                }
            });
        }
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Shows adapter's items between the header and the footer.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Moves the observer from the old adapter to the new one, so the old adapter's changes
        // stop reaching the wrapper; adapter must not be null, as it is registered at once.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(wrapperAdapter.observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(wrapperAdapter.observer);
        recyclerView.setAdapter(wrapperAdapter);
    }

    /**
     * @return the adapter given to {@link #setAdapter}
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setHeaderDelegate(com.quabevik.android.pullrefresh.RefreshViewDelegate delegate) {
        if (delegate != null) {
            // The view is created before the wrapper is told to change, so onCreateViewHolder can
            // take it from getView.
            delegate.onCreateView(recyclerView);
        }
        headerDelegate = delegate;
        // A full change, because adding or removing the header moves position 0 and shifts every
        // item by one.
        wrapperAdapter.notifyDataSetChanged();
    }

    public void setFooterDelegate(com.quabevik.android.pullrefresh.RefreshViewDelegate delegate) {
        if (delegate != null) {
            delegate.onCreateView(recyclerView);
        }
        footerDelegate = delegate;
        // A full change, because the footer position appears or disappears at the end.
        wrapperAdapter.notifyDataSetChanged();
    }

    public com.quabevik.android.pullrefresh.RefreshViewDelegate getFooterDelegate() {
        return footerDelegate;
    }

    /**
     * Shows the refresh spinner and asks the callback to refresh.
     */
    public void autoRefresh() {
        // setRefreshing from code does not fire the OnRefreshListener, so the callback is called
        // here directly.
        swipeRefreshLayout.setRefreshing(true);
        if (callback != null) {
            callback.onRefresh(this);
        }
    }

    /**
     * Ends a refresh: hides the spinner and shows the list again.
     */
    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        // Also makes the refresh layout visible again if it was hidden.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The adapter given to the RecyclerView: the header, the caller's items, then the footer.
     */
    private class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Relays the caller's adapter changes shifted past the header; with a header, items
         * inserted at 0 are announced at 1.
         */
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            // A move is announced as a full change rather than mapped position by position.
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        int headerCount() {
            // There is at most one header position, and likewise at most one footer position.
            return headerDelegate != null ? 1 : 0;
        }

        private int innerCount() {
            return adapter != null ? adapter.getItemCount() : 0;
        }

        @Override
        public int getItemCount() {
            // With a header, 5 items and a footer there are 7 positions: header 0, items 1 to 5,
            // footer 6.
            return headerCount() + innerCount() + (footerDelegate != null ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int index = position - headerCount();
            // An index past the caller's items is the footer; getItemCount allows one such
            // position, and only when a footer delegate is set.
            if (index >= innerCount()) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(index);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // The delegate's one view serves every holder of its type, so it is first removed
                // from any earlier parent, as a view can have only one parent.
                View view = (viewType == TYPE_HEADER ? headerDelegate : footerDelegate).getView();
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new RecyclerView.ViewHolder(view) {
                };
            }
            final RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, viewType);
            // A listener the caller set on the item view takes precedence; otherwise clicks go to
            // Callback.onItemClick with the caller's view type.
            if (!holder.itemView.hasOnClickListeners()) holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onItemClick(PullToRefreshLayout.this, v, viewType);
                    }
                }
            });
            return holder;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Header and footer are not bound; their delegates show their state through setState.
            int type = holder.getItemViewType();
            if (type != TYPE_HEADER && type != TYPE_FOOTER) {
                // position counts the header, so the header count is subtracted to get the
                // caller's index.
                adapter.onBindViewHolder(holder, position - headerCount());
            }
        }
    }
}

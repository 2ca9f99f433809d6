/*
 * Combines a pull-to-refresh container and a RecyclerView into one widget that adds a load-more
 * footer row, an empty-state view and paging triggers to any adapter. setAdapter wraps the
 * caller's adapter in LoadMoreWrapperAdapter, which appends one footer item while load-more is on.
 * It also registers a DataObserver on the caller's adapter that passes each change on to the
 * wrapper and swaps the list for the empty view when there is no data. Swipe refresh and the
 * scroll listener call the OnLoadListener, and isLoadingMore blocks further load-more requests
 * until finishLoadMore is called.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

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
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.zalderix.logistics_driver.view.footerView.BaseFooterView;
import com.zalderix.logistics_driver.view.footerView.SimpleFooterView;

import app.map.DisplayUtils;

/**
 * 兼容gridlayoutmanager的recyclerview
 */

public class OilSwipeRecyclerView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
  /**
   * Added to this layout, centered, only the first time the data turns out empty, and removed
   * again when replaced.
   */
  private View emptyView;
  /**
   * The single view handed to every footer row. It defaults to a SimpleFooterView, and
   * setFooterView never makes it null.
   */
  private BaseFooterView footerView;
  private SwipeRecyclerView.OnLoadListener onLoadListener;
  private LoadMoreWrapperAdapter wrapperAdapter;
  private RecyclerView recyclerView;
  private SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Optional span sizes for non-footer rows in a grid. It is read on every span query, so it can
   * be set after the adapter.
   */
  private GridLayoutManager.SpanSizeLookup spanSizeLookup;
  private RecyclerView.LayoutManager layoutManager;
  private OnScrollListener scrollListener;
  private DataObserver dataObserver;
  private boolean refreshEnable;
  private boolean loadMoreEnable;
  private boolean isEmpty;
  /**
   * True from the moment onLoadMore is requested until finishLoadMore runs. While set, scrolling
   * requests no more pages and setRefreshing does not call onRefresh.
   */
  private boolean isLoadingMore;
  /**
   * Kept between scroll events. For a layout manager of none of the three handled kinds, it keeps
   * its last value.
   */
  private int lastVisiblePosition = 0;

  public OilSwipeRecyclerView(Context context) {
    // All constructors lead to the three-argument one, which runs initView.
    this(context, null);
  }

  public boolean getLoadMoreEnable() {
    return loadMoreEnable;
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  public boolean getRefreshEnable() {
    return refreshEnable;
  }

  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefreshLayout;
  }

  public void setRefreshDate(boolean date) {
  }

  /**
   * A null adapter is ignored and leaves the current one in place. The observer moves from the
   * previous wrapped adapter to the new one, so the old adapter stops driving this view. onChanged
   * then runs at once to set the empty state for the initial data.
   */
  public void setAdapter(RecyclerView.Adapter adapter) {

    if (adapter != null) {
      if (dataObserver == null) {
        dataObserver = new DataObserver();
      }

      if (wrapperAdapter != null) {
        wrapperAdapter.wrappedAdapter.unregisterAdapterDataObserver(dataObserver);
      }
      wrapperAdapter = new LoadMoreWrapperAdapter(adapter);
      recyclerView.setAdapter(wrapperAdapter);
      adapter.registerAdapterDataObserver(dataObserver);
      dataObserver.onChanged();
    }
  }

  /**
   * The old empty view leaves this layout at once. The new one is attached only by
   * DataObserver.onChanged, which runs here only after an adapter has been set.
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

  public void setFooterView(BaseFooterView footerView) {
    if (footerView != null) {
      this.footerView = footerView;
    }
  }

  /**
   * Turning load-more off first runs finishLoadMore, so a pending load-more flag does not outlive
   * the footer.
   */
  public void setLoadMoreEnable(boolean enable) {
    if (!enable) {
      finishLoadMore();
    }
    loadMoreEnable = enable;
  }

  public void setOnLoadListener(SwipeRecyclerView.OnLoadListener onLoadListener) {
    this.onLoadListener = onLoadListener;
  }

  public void setOnScrollListener(OnScrollListener onScrollListener) {
    this.scrollListener = onScrollListener;
  }

  public void setRefreshEnable(boolean enable) {
    refreshEnable = enable;
    swipeRefreshLayout.setEnabled(enable);
  }

  /**
   * SwipeRefreshLayout does not call its refresh listener when refreshing is set from code, so the
   * load listener's onRefresh is called here directly. It is skipped while a load-more is running.
   */
  public void setRefreshing(boolean refreshing) {
    swipeRefreshLayout.setRefreshing(refreshing);
    if (refreshing && !isLoadingMore && onLoadListener != null) {
      onLoadListener.onRefresh();
    }
  }

  public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
    this.spanSizeLookup = spanSizeLookup;
  }

  public OilSwipeRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Defaults are set before inflating: refresh and load-more both on, and no load running. The
   * layout manager comes from the inflated RecyclerView, and it is read again on every scroll.
   */
  private void initView() {
    refreshEnable = true;
    isLoadingMore = false;
    loadMoreEnable = true;
    footerView = new SimpleFooterView(getContext());

    View view = LayoutInflater.from(getContext()).inflate(R.layout.oil_layout_swipe_recyclerview, this);
    swipeRefreshLayout = view.findViewById(R.id.SwipeRefreshLayout);
    recyclerView = view.findViewById(R.id.RecyclerView);
    layoutManager = recyclerView.getLayoutManager();
    swipeRefreshLayout.setOnRefreshListener(this);
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        layoutManager = recyclerView.getLayoutManager();
        // The layout position of the first attached child decides whether the list is at its top:
        // position 0 reports false to the scroll listener, any other position reports true.
        int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        if (DisplayUtils.isNotNull(scrollListener)) {
          if (firstPosition == 0) {
            //滑到顶部了
            scrollListener.onScrollTopChanged(false);
          } else {
            scrollListener.onScrollTopChanged(true);
          }
        }
        // Paging is checked only when load-more is on and neither a refresh nor a load-more is
        // running.
        if (loadMoreEnable && !isRefreshing() && !isLoadingMore) {
          // GridLayoutManager extends LinearLayoutManager, so the plain linear case must exclude
          // it. Grids use the last completely visible item rather than one that is only partly
          // visible.
          if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

          } else if (layoutManager instanceof GridLayoutManager) {
            lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();

          } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest one is used.
            int[] lastPositions = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(lastPositions);
            lastVisiblePosition = findMaxPosition(lastPositions);
          }
          int totalItemCount = 0;
          if (wrapperAdapter != null) {
            totalItemCount = wrapperAdapter.getItemCount();
          }
          // 超过9条且滑到最后一项时触发加载更多
          if (totalItemCount > 9 && lastVisiblePosition == (totalItemCount - 1)) {
            if (onLoadListener != null) {
              // The flag is set only when a listener exists and is cleared only by finishLoadMore.
              // Until the caller invokes finishLoadMore, no further page is requested.
              isLoadingMore = true;
              onLoadListener.onLoadMore();
            }
          }

        }
      }
    });
  }

  @Override
  public void onRefresh() {
    if (onLoadListener != null) {
      if (footerView != null) {
        footerView.showLoading();
      }
      onLoadListener.onRefresh();
    }
  }

  private class FooterViewHolder extends RecyclerView.ViewHolder {

    public FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Presents the caller's adapter plus one trailing footer row, shown when load-more is on and
   * there is at least one data item. Every position before the footer passes straight to the
   * wrapped adapter.
   */
  private class LoadMoreWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter;

    public LoadMoreWrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrappedAdapter) {
      this.wrappedAdapter = wrappedAdapter;
    }

    public boolean isFooterPosition(int position) {
      return loadMoreEnable && position == (getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
      int count = wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
      // An empty data set shows no footer, so the empty-view check sees no data. Example: 5 items
      // give 6 with load-more on and 5 with it off.
      if (count == 0) {
        return 0;
      }
      return loadMoreEnable ? count + 1 : count;
    }

    @Override
    public long getItemId(int position) {
      return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
      if (isFooterPosition(position)) {
        // 256 marks the footer row, so the wrapped adapter must not use that view type itself.
        return 256;
      }
      return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
      if (lm instanceof GridLayoutManager) {
        final GridLayoutManager gridManager = ((GridLayoutManager) lm);
        // The footer spans the full row width. Other rows use the caller's lookup if one is set,
        // otherwise one span each. Example: with 3 spans and 4 items, positions 0 to 3 take 1 span
        // each and position 4, the footer, takes 3.
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int position) {
            boolean footerPosition = isFooterPosition(position);
            if (spanSizeLookup != null && !footerPosition) {
              return spanSizeLookup.getSpanSize(position);
            }
            return footerPosition ? gridManager.getSpanCount() : 1;
          }
        });
      }
      wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The footer has no data to bind; its look is changed through footerView itself, as
      // onRefresh does.
      if (isFooterPosition(position)) {
        return;
      }
      wrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (256 == viewType) {
        // Every footer holder wraps the same footerView instance, and a view can have only one
        // parent at a time.
        return new FooterViewHolder(footerView);
      }
      return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
      return wrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
      // Staggered grids have no span lookup, so the footer is made full-span through its layout
      // params when it is attached.
      if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams && isFooterPosition(holder.getLayoutPosition())) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
        lp.setFullSpan(true);
      }
      wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
      wrappedAdapter.onViewRecycled(holder);
    }

    /**
     * Observers registered on the wrapper, including the RecyclerView's own, are attached to the
     * wrapped adapter instead.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
      wrappedAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver adapterDataObserver) {
      wrappedAdapter.unregisterAdapterDataObserver(adapterDataObserver);
    }
  }
  /**
   * Clears the load-more flag so the next scroll to the end can request another page, then
   * notifies the wrapper of a removal at its current item count.
   */
  public void finishLoadMore() {
    isLoadingMore = false;
    if (null != wrapperAdapter) {
      wrapperAdapter.notifyItemRemoved(wrapperAdapter.getItemCount());
    }
  }
  /**
   * Registered on the caller's adapter by setAdapter, which sets wrapperAdapter before any
   * callback can run. Each callback is passed on to the wrapper with the same positions.
   */
  class DataObserver extends RecyclerView.AdapterDataObserver {

    @Override
    public void onChanged() {
      super.onChanged();

      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter != null && emptyView != null) {
        // The count comes from the RecyclerView's adapter, which is the wrapper, so the footer is
        // subtracted. Example: 0 items give a count of 0 and footerCount 0, which counts as empty;
        // 3 items with load-more on give a count of 4 and footerCount 1, which does not.
        int footerCount = (loadMoreEnable && adapter.getItemCount() != 0) ? 1 : 0;
        if (adapter.getItemCount() == footerCount) {
          isEmpty = true;
          // The empty view is added only when it has no parent yet, so later empty states reuse
          // it.
          if(emptyView.getParent() == null) {
            ViewUtils.addViewCentered(OilSwipeRecyclerView.this, emptyView);
          }

          recyclerView.setVisibility(View.GONE);
          emptyView.setVisibility(View.VISIBLE);
        } else {
          isEmpty = false;
          emptyView.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);
        }
      }
      wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      super.onItemRangeInserted(positionStart, itemCount);
      wrapperAdapter.notifyItemRangeInserted(positionStart, itemCount);

    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
      super.onItemRangeRemoved(positionStart, itemCount);
      wrapperAdapter.notifyItemRangeRemoved(positionStart, itemCount);

    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount);

    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
      super.onItemRangeChanged(positionStart, itemCount, payload);
      wrapperAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
      super.onItemRangeMoved(fromPosition, toPosition, itemCount);
      wrapperAdapter.notifyItemRangeRemoved(fromPosition, itemCount);
    }
  }
  private int findMaxPosition(int[] lastPositions) {
    // Reads index 0 first, so the array must not be empty. Example: [4, 7, 6] gives 7.
    int max = lastPositions[0];
    for (int value : lastPositions) {
      if (value > max) {
        max = value;
      }
    }
    return max;
  }


  public boolean isRefreshing() {
    return swipeRefreshLayout.isRefreshing();
  }

  public OilSwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Called on each scroll event while a listener is set: true when the first visible row is not
   * position 0, false when it is.
   */
  public interface OnScrollListener {
    void onScrollTopChanged(boolean changed);
  }
}

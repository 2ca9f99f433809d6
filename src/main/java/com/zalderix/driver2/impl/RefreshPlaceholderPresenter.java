/*
 * Drives a PullToRefreshLayout for a list screen. The constructor installs a CommonFooterDelegate
 * as the footer and inflates two placeholders, an empty view and a loading view, which are later
 * swapped into the layout's placeholder container. showEmpty and showLoading hide the swipe layout
 * and put one placeholder in the container, while hidePlaceholder and reset take it out again.
 * setFooterState forwards states 1 to 4 to the footer delegate. setCallback adapts the layout's
 * callbacks so the caller receives this presenter instead of the layout.
 */
package com.zalderix.driver2.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import refresh.PlaceholderView;

import com.zalderix.driver2.R;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.quabevik.android.pullrefresh.SwipeRefreshLayout2;
import com.quabevik.android.pullrefresh.RefreshViewDelegate;

public class RefreshPlaceholderPresenter implements PlaceholderView {


    private final SwipeRefreshLayout2 emptyPlaceholder;
    private final PullToRefreshLayout refreshLayout;
    private final TextView placeholderTextView;
    private final View emptyActionView;
    private ImageView placeholderImageView;
    private final View loadingPlaceholder;
    private final View loadingActionView;

    public RefreshPlaceholderPresenter(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        final SwipeRefreshLayout defaultLayout = refreshLayout.getSwipeRefreshLayout();
        // Passes the layout's own current start and end offsets back in with scaling turned off,
        // so the offsets stay the same.
        defaultLayout.setProgressViewOffset(false, defaultLayout.getProgressViewStartOffset(), defaultLayout.getProgressViewEndOffset());
        // This must happen before any setFooterState call, because setFooterState reads the
        // delegate back from the layout and calls setState on it.
        refreshLayout.setFooterDelegate(new CommonFooterDelegate());

        //empty view
        final LinearLayout phv = refreshLayout.getPlaceHolderView();
        // Inflated with the container for layout params but not attached, so showEmpty can add it
        // on demand; the cast requires the layout's root to be a SwipeRefreshLayout2.
        emptyPlaceholder = (SwipeRefreshLayout2) LayoutInflater.from(refreshLayout.getContext())
                .inflate(R.layout.item_rv_empty_view, phv, false);
        emptyPlaceholder.setProgressViewOffset(false, emptyPlaceholder.getProgressViewStartOffset(), emptyPlaceholder.getProgressViewEndOffset());
        emptyActionView = emptyPlaceholder.findViewById(R.id.btn_action);
        placeholderTextView = (TextView) emptyPlaceholder.findViewById(R.id.tv_placeholder);
        placeholderImageView = (ImageView) emptyPlaceholder.findViewById(R.id.iv_placeholder);

        //loading view
        loadingPlaceholder = LayoutInflater.from(refreshLayout.getContext())
                .inflate(R.layout.placeholder_loading, phv, false);
        // Both placeholders use the id btn_action, but each lookup searches only its own inflated
        // tree, so the two fields hold different views.
        loadingActionView = loadingPlaceholder.findViewById(R.id.btn_action);
    }

    @Override
    public RecyclerView getRecyclerView() {
        return refreshLayout.getRecyclerView();
    }

    public SwipeRefreshLayout getEmptyPlaceholder() {
        return emptyPlaceholder;
    }

    public ImageView getPlaceholderImageView() {
        return placeholderImageView;
    }

    public TextView getPlaceholderTextView() {
        return placeholderTextView;
    }

    public View getLoadingActionView() {
        return loadingActionView;
    }

    public View getEmptyActionView() {
        return emptyActionView;
    }

    @Override
    public void showEmpty(final int offset) {
        // The offset argument is not read. The container is cleared before the empty view is
        // added, so a loading placeholder left by showLoading is replaced rather than stacked
        // under it.
        final SwipeRefreshLayout swipeRefreshLayout = refreshLayout.getSwipeRefreshLayout();
        swipeRefreshLayout.setProgressViewOffset(false, swipeRefreshLayout.getProgressViewStartOffset(), swipeRefreshLayout.getProgressViewEndOffset());
        swipeRefreshLayout.setVisibility(View.GONE);
        final LinearLayout phv = refreshLayout.getPlaceHolderView();
        phv.removeAllViews();
        //添加一个空布局
        phv.addView(emptyPlaceholder);
        phv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFooterState(int state) {
        RefreshViewDelegate delegate = refreshLayout.getFooterDelegate();
        // Only 1 to 4 are forwarded. Any other value throws UnsupportedOperationException here,
        // before the delegate's own IllegalArgumentException could be reached.
        switch (state) {
            case 1:
                delegate.setState(1);
                /*
                 * 隐藏footerView
                 */
                break;

            case 2:
                delegate.setState(2);
                /*
                 * 显示footerView，隐藏progressBar
                 */
                break;

            case 3:
                delegate.setState(3);
                /*
                 * 显示footerView和progressBar，文字显示正在加载更多
                 */
                break;

            case 4:
                delegate.setState(4);
                /*
                 * 显示footerView，隐藏progressBar，文字显示没有更多内容
                 */
                break;

            default:
                throw new UnsupportedOperationException("wrong state = " + state);
        }
    }

    /**
     * Empties the container but leaves its visibility and the swipe layout's visibility as they
     * were, then ends the refresh; offset is not used.
     */
    public void reset(int offset) {
        //移除空布局
        final LinearLayout phv = refreshLayout.getPlaceHolderView();
        phv.removeAllViews();
        refreshLayout.finishRefresh();
    }

    public void refresh() {
        refreshLayout.autoRefresh();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        refreshLayout.setLayoutManager(layoutManager);
    }

    /**
     * Unlike reset, this also hides the container, but it does not make visible again a swipe
     * layout hidden by showEmpty or showLoading.
     */
    public void hidePlaceholder() {
        //移除空布局
        LinearLayout phv = refreshLayout.getPlaceHolderView();
        phv.removeAllViews();
        phv.setVisibility(View.GONE);
    }

    public void setCallback(final Callback callback) {
        // The given callback is only dereferenced when an event fires, so a null callback fails at
        // the first refresh, load-more or click rather than here.
        this.refreshLayout.setCallback(new PullToRefreshLayout.Callback() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                callback.onRefresh(RefreshPlaceholderPresenter.this);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                callback.onLoadMore(RefreshPlaceholderPresenter.this);
            }

            @Override
            public void onItemClick(PullToRefreshLayout layout, View position, int viewType) {
                callback.onItemClick(RefreshPlaceholderPresenter.this, position, viewType);
            }

        });
    }

    @Override
    public void showLoading(int offset) {
        final SwipeRefreshLayout swipeRefreshLayout = refreshLayout.getSwipeRefreshLayout();
        // Stops any running pull-refresh spinner before hiding the swipe layout, which showEmpty
        // does not do.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.GONE);
        final LinearLayout phv = refreshLayout.getPlaceHolderView();
        phv.removeAllViews();
        phv.addView(loadingPlaceholder);
        phv.setVisibility(View.VISIBLE);
    }

}

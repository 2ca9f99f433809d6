/*
 * Drives a paged, pull-to-refresh list under an action bar. Subclasses supply the request URL,
 * response type, item holder and empty style, and this class wires a PageListAdapter and a
 * PageLoader to a SwipeRecyclerView. bindViews inflates optional header and bottom stubs, binds
 * views, and builds the adapter and the EmptyView used as the list's empty state; initData then
 * calls loadData. The loader reports pages through the adapter's showFirstPage and appendPage, and
 * through an HttpCallback that stops the refresh indicators and chooses between the progress,
 * empty, error and network states.
 */
package com.zalderix.logistics_driver.common;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResBase;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kale.adapter.item.AdapterItem;
import apierror.ApiErrorChecker;

/**
 * 包含标题栏+无限加载PageList
 */
public abstract class ActionbarListFragment<T extends ResBase> extends ActionbarFragment {

    private static final String TAG = ActionbarListFragment.class.getName();

    @BindView(R.id.swiperecyclerview)
    protected SwipeRecyclerView mSwiperecyclerview;

    @BindView(R.id.ll_root)
    protected LinearLayout mLlRoot;

    protected PageListAdapter<T> adapter;
    /**
     * Created by the first loadData and reused by every later call.
     */
    protected PageLoader loader;
    private LinearLayoutManager layoutManager;
    /**
     * Set as the list's own empty view, separate from the inherited emptyView.
     */
    private EmptyView emptyView2;
    /**
     * Applied only when the loader is created, so setListener must run before the first loadData
     * to take effect.
     */
    private PageLoader.LoadListener pendingListener;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_load_refresh_list;
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected HashMap<String, Object> getRequestParams() {
        // Default first request asks for 10 items per page, starting at page 1.
        return MapUtil.newMap().append("pageSize", 10).append("pageNo", 1);
    }

    protected int getHeaderLayoutId() {
        return 0;
    }

    /**
     * 底部ViewStub的layoutId，返回0不加载
     */
    protected int getBottomLayoutId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        // Returning null makes the inherited show methods skip the content view and only change
        // the inherited emptyView.
        return null;
    }

    protected boolean isStartAtPageOne() {
        return true;
    }

    @Override
    protected void bindViews() {
        // The stubs are inflated before ButterKnife.bind, so views from the header and bottom
        // layouts are present when bindings are resolved.
        ViewStub vsTop = (ViewStub) getView().findViewById(R.id.vs_top);
        ViewStub vsBottom = (ViewStub) getView().findViewById(R.id.vs_bottom);
        int header = getHeaderLayoutId();
        if (0 != header) {
            vsTop.setLayoutResource(header);
            vsTop.inflate();
        }

        int bottomLayoutId = getBottomLayoutId();
        if (0 != bottomLayoutId) {
            vsBottom.setLayoutResource(bottomLayoutId);
            vsBottom.inflate();
        }
        ButterKnife.bind(this, getView());

        // Starts with no data; rows arrive only through showFirstPage and appendPage.
        adapter = new PageListAdapter<T>(null) {

            @Override
            public void showFirstPage(int pageNo, int pageSize, int total, List<T> objects) {

                LogUtil.d(TAG, "adapter preSuccess:" + (1 == pageNo));
                // Page 1 means a fresh load or a refresh. Old rows are dropped and any
                // getPreloadedItems() rows are put first, so rows added later by appendPage follow
                // them.
                if (1 == pageNo) {
                    adapter.getData().clear();
                    List<T> preloadedItems = getPreloadedItems();
                    if (preloadedItems != null && preloadedItems.size() > 0) {
                        adapter.getData().addAll(preloadedItems);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void appendPage(int pageNo, int pageSize, int total, List<T> objects) {

                LogUtil.d(TAG, "adapter success:" + (1 == pageNo));
                // If processItems throws, the page is skipped, the trace is printed and the list
                // is still refreshed.
                try {
                    adapter.getData().addAll(processItems(objects));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public AdapterItem<T> createItem(Object object) {
                return createItemHolder();
            }

            @Override
            public void showError(int pageNo, Throwable error) {
                LogUtil.d(TAG, "adapter pageNo:" + error);
            }
        };
        emptyView2 = new EmptyView(getContext(), getEmptyType());
        layoutManager = new LinearLayoutManager(getContext());
        mSwiperecyclerview.getRecyclerView().setLayoutManager(layoutManager);
        mSwiperecyclerview.setEmptyView(emptyView2);
    }

    protected void loadData() {
        // Progress is shown only while the list is empty, so reloading a filled list keeps its
        // rows visible.
        if (adapter.getItemCount() == 0) {
            emptyView2.showProgress();
        }
        // The first call builds the loader, passing 0 as its last argument when isStartAtPageOne()
        // is true and 1 otherwise. Later calls dispose any in-flight request before loading again.
        if (loader == null) {
            loader = new PageLoader<>(getRequestUrl(), getRequestParams(),
                    getResponseType(), new HttpCallback<ResPageNew<T>>() {
                @Override
                public void onPreSuccess(HashMap params, ResPageNew<T> resList) {
                    LogUtil.d(TAG, "onPreSuccess:" + (String.valueOf(1).equals(params.get("pageNo"))));
                    // String.valueOf on both sides matches pageNo whether the map holds the
                    // Integer 1 put by getRequestParams or the string "1".
                    if (String.valueOf(1).equals(String.valueOf(params.get("pageNo")))) {
                        //初次加载隐藏
                        mSwiperecyclerview.finishLoadMore();
                    }
                    mSwiperecyclerview.setFooterClickListener(null);
                }

                @Override
                public void onSuccess(HashMap hashMap, ResPageNew<T> resList) {
                    mSwiperecyclerview.setRefreshing(false);
                    mSwiperecyclerview.finishLoadMore();
                    List<T> list = resList.getList();
                    LogUtil.d(TAG, "onSuccess:" + (adapter.getItemCount() == 0 && list != null && list.isEmpty()));
                    // The empty state appears only when nothing is displayed and the server
                    // returned an empty list; a null list leaves the view unchanged.
                    if (adapter.getItemCount() == 0 && list != null && list.isEmpty()) {
                        emptyView2.showException(null);
                    }
                }

                @Override
                public void onFailure(HashMap params, Throwable e) {

                    // API errors go to ErrorHandler and always show their error text. Other
                    // failures return early when the fragment has no context or the error is null,
                    // and in those cases no reload listener is set.
                    if (ApiErrorChecker.isApiError(e)) {
                        ErrorHandler.handle(getContext(), e);
                        mSwiperecyclerview.setRefreshing(false);
                        emptyView2.showError(ErrorUtil.getErrorMessage(e));
                    } else {

                        Context context = getContext();
                        if (context == null) {
                            return;
                        }
                        mSwiperecyclerview.setRefreshing(false);
                        LogUtil.d(TAG, "onFail1: " + getRequestUrl());
                        if (e == null) {
                            return;
                        }
                        LogUtil.d(TAG, "onFail2:" + adapter.getItemCount());
                        // No network, or an error that ErrorUtil treats as a network error, gives
                        // the network message; any other error shows its own text.
                        if (NetworkType.NONE == NetworkType.getNetworkType(context.getApplicationContext()) || ErrorUtil.isNetworkError(e)) {

                            emptyView2.showMessage("网络开小差啦，请检查网络设置！");
                        } else {
                            emptyView2.showError(ErrorUtil.getErrorMessage(e));
                        }
                    }
                    // Reload shows progress and triggers the swipe refresh, which starts loading
                    // again.
                    emptyView2.setReloadClickedListener(new EmptyView.ReloadClickListener() {
                        @Override
                        public void onReload(View view) {
                            emptyView2.showProgress();
                            mSwiperecyclerview.onRefresh();
                        }
                    });
                }
            }, isStartAtPageOne() ? 0 : 1);
            if (pendingListener != null) {
                loader.setListener(pendingListener);
            }
            loader.attach(mSwiperecyclerview, adapter);
        } else {
            loader.disposeRequest();
        }
        loader.loadData();
    }

    protected void setListener(PageLoader.LoadListener pendingListener) {
        this.pendingListener = pendingListener;
    }

    protected List<T> getPreloadedItems() {
        return null;
    }

    protected abstract EmptyView.EmptyType getEmptyType();

    protected abstract Type getResponseType();

    protected abstract String getRequestUrl();

    /**
     * Hook to filter or map each page before it is appended; the default returns the page
     * unchanged.
     */
    public List processItems(List items) {
        return items;
    }

    protected abstract AdapterItem<T> createItemHolder();
}

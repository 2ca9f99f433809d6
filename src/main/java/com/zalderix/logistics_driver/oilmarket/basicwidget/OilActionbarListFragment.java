/*
 * Abstract fragment that shows a paged list loaded over HTTP, in a swipe-to-refresh recycler view
 * with an empty-state view. Subclasses supply the item view, URL, response type and empty type,
 * and may add a header, an extra empty layout, query parameters and items that head the list.
 * bindViews builds the adapter and empty view. initData then calls requestPage, which creates one
 * PageLoader on first use and reloads through it afterwards. Page 1 replaces the data, later pages
 * are appended, and the loader callbacks drive the refresh indicator and the empty or error
 * display.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.ActionbarFragment;
import com.zalderix.logistics_driver.common.ActionbarListFragment;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.quabevik.adapter.BaseSelector;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.map.DisplayUtils;

import apierror.ApiErrorChecker;

import com.zalderix.logistics_driver.common.PageListAdapter;
import com.zalderix.logistics_driver.common.HttpCallback;
import com.zalderix.logistics_driver.common.PageLoader;

import kale.adapter.item.AdapterItem;

public abstract class OilActionbarListFragment<T extends BaseSelector> extends ActionbarFragment {
    /**
     * The log tag is taken from ActionbarListFragment's class name, not from this class.
     */
    private static final String TAG = ActionbarListFragment.class.getName();
    @BindView(R.id.swiperecyclerview)
    protected SwipeRecyclerView mSwiperecyclerview;
    @BindView(R.id.ll_root)
    protected LinearLayout mLlRoot;
    protected PageLoader request;
    protected PageListAdapter<T> adapter;
    private OilEmptyView emptyView3;
    private LinearLayoutManager layoutManager;

    protected abstract AdapterItem<T> createItemView();

    protected abstract String getRequestUrl();

    protected abstract Type getResponseType();

    protected abstract OilEmptyView.EmptyType getEmptyType();

    /**
     * Zero means no header. Any other value is inflated into the header stub.
     */
    protected int getHeaderLayoutId() {
        return 0;
    }

    protected int addEmptyView() {
        return 0;
    }

    @Override
    protected void initData() {
        requestPage();
    }

    @Override
    protected void bindViews() {
        // Both stubs are inflated before ButterKnife.bind, so views in a subclass header or empty
        // layout exist by the time fields are bound.
        ViewStub viewStub = getView().findViewById(R.id.view_stub_header);
        ViewStub viewStub1 = getView().findViewById(R.id.view_stub_empty);
        int header = getHeaderLayoutId();
        if (header != 0) {
            viewStub.setLayoutResource(header);
            viewStub.inflate();
        }
        int empty = addEmptyView();
        if (empty != 0) {
            viewStub1.setLayoutResource(empty);
            viewStub1.inflate();
        }
        ButterKnife.bind(this, getView());
        // The adapter starts with no data. The anonymous methods fill it through getData().
        adapter = new PageListAdapter<T>(null) {
            @Override
            public void showFirstPage(int pageNo, int pageSize, int totalSize, List<T> foList) {
                LogUtil.d(TAG, "adapter preSuccess:" + (1 == pageNo));
                // On page 1 the list is cleared and reseeded with the preloaded items, so a
                // refresh never keeps stale rows.
                if (1 == pageNo) {
                    adapter.getData().clear();
                    List<T> res = getPreLoadedItems();
                    if (res != null && !res.isEmpty()) {
                        adapter.getData().addAll(res);
                    }
                }
            }

            @Override
            public void appendPage(int pageNo, int pageSize, int totalSize, List<T> foList) {
                LogUtil.d(TAG, "adapter success:" + (1 == pageNo));
                try {
                    if (pageNo == 1) {
                        adapter.getData().clear();
                        List<T> pre = getPreLoadedItems();
                        if (pre != null && !pre.isEmpty()) {
                            adapter.getData().addAll(pre);
                        }
                    }
                    // A null page list is treated as empty. Any exception is printed, and the
                    // adapter is still notified below.
                    adapter.getData().addAll(emptyIfNull(foList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Placed outside the try, so the view is refreshed even when adding items failed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void showError(int pageNo, Throwable t) {
                LogUtil.d(TAG, "adapter pageNo:" + t);
            }

            @Override
            public AdapterItem<T> createItem(Object t) {
                return createItemView();
            }
        };

        emptyView3 = new OilEmptyView(getContext(),getEmptyType());
        layoutManager = new LinearLayoutManager(getContext());
        mSwiperecyclerview.getRecyclerView().setLayoutManager(layoutManager);
        mSwiperecyclerview.setEmptyView(emptyView3);
    }

    protected HashMap<String, Object> buildQueryParams() {
        // The first request asks for page 1, ten items at a time.
        return MapUtil.newMap()
                .append("pageSize", 10)
                .append("pageNo", 1);
    }

    /**
     * Items returned here go in front of page 1's data each time page 1 loads.
     */
    protected List<T> getPreLoadedItems() {
        return null;
    }

    protected void requestPage() {
        if (adapter.getItemCount() == 0) {
            emptyView3.hideLoading();
        }
        // The loader is built only once. Later calls cancel the request in flight and reuse the
        // same loader, params and callbacks.
        if (null == request) {
            request = new PageLoader<>(getRequestUrl(),
                    buildQueryParams(),
                    getResponseType(),
                    new HttpCallback<ResPageNew<T>>() {
                        @Override
                        public void onPreSuccess(HashMap params, ResPageNew<T> hsfPage) {
                            LogUtil.d(TAG, "onPreSuccess:" + String.valueOf(1).equals(params.get("pageNo")));
                            // pageNo is turned into a String before comparing, so it matches
                            // whether the map holds the number or the text "1".
                            if (String.valueOf(1).equals(String.valueOf(params.get("pageNo")))) {
                                mSwiperecyclerview.finishLoadMore();
                            }
                            mSwiperecyclerview.setFooterClickListener((View.OnClickListener) null);
                        }

                        @Override
                        public void onSuccess(HashMap params, ResPageNew<T> hsfPage) {
                            mSwiperecyclerview.setRefreshing(false);
                            mSwiperecyclerview.finishLoadMore();
                            // Defaults to an empty list, so a null page list is handled like an
                            // empty one.
                            List<T> list = new ArrayList<>();
                            if (null != hsfPage.getList()) {
                                list = hsfPage.getList();
                            }
                            LogUtil.d(TAG, "onSuccess:" + (0 == adapter.getItemCount() && (null != list && list.isEmpty())));
                            // The empty state shows only when the adapter has no rows and the
                            // server returned none.
                            if (0 == adapter.getItemCount() && (null != list && list.isEmpty())) {
                                emptyView3.showApiError((ApiException) null);
                            }
                        }

                        @Override
                        public void onFailure(HashMap params, Throwable t) {
                            // API errors go to showError. Other failures are shown in the empty
                            // view.
                            if (ApiErrorChecker.isApiError(t)) {
                                showError(t);
                            } else {
                                Context context = getContext();
                                // Returns early when the fragment has no Context, which happens
                                // once it is detached.
                                if (context == null) return;
                                mSwiperecyclerview.setRefreshing(false);
                                LogUtil.d(TAG, "onFail1: " + getRequestUrl());
                                if (t == null) return;
                                LogUtil.d(TAG, "onFail2:" + adapter.getItemCount());
                                // The server's message is shown only if a network is up and the
                                // error is not a network error. Otherwise the fixed offline
                                // message appears.
                                if (NetworkType.NONE != NetworkType.getNetworkType(context.getApplicationContext()) && !ErrorUtil.isNetworkError(t)) {
                                    emptyView3.showError(ErrorUtil.getErrorMessage(t));
                                } else {
                                    emptyView3.showMessage("网络开小差啦，请检查网络设置！");
                                }
                                emptyView3.setReloadClickedListener(new OilEmptyView.OnReloadClickListener() {
                                    @Override
                                    public void onReloadClick(View view) {
                                        // Reload hides the empty view's loading and then starts a
                                        // pull-to-refresh on the list.
                                        emptyView3.hideLoading();
                                        mSwiperecyclerview.onRefresh();
                                    }
                                });
                            }
                        }
                    }, !isPageEnabled() ? 1 : 0);
            // Attaches the loader to the list and adapter once, when it is created.
            request.attach(mSwiperecyclerview, adapter);
        } else {
            request.disposeRequest();
        }

        request.loadData();
    }

    public List emptyIfNull(List list) {
        // Returns a new empty list whenever DisplayUtils.isEmpty is true. Otherwise it returns the
        // argument itself.
        return DisplayUtils.isEmpty(list) ? new ArrayList<>() : list;

    }

    @Override
    protected View getContentView() {
        return null;
    }

    protected boolean isPageEnabled() {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.oil_actionbar_list_fragment;
    }
}

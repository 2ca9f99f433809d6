/*
 * Shows port quotations in an expandable list grouped by port, with a header holding the update
 * time, pull-to-refresh, scroll-triggered paging and an empty view for loading, empty and error
 * states. bindViews must run before initData, since initData uses the header, list and empty view
 * that bindViews sets up. Every load goes through loadPage and one lazily created PageLoader. Its
 * callback clears the adapter on a first-page response, fills it, and switches between list and
 * empty view. The endReached flag, shared by the scroll listener and the callback, stops repeated
 * page requests until a response or failure resets it.
 */
package com.zalderix.logistics_driver.quotation;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.ui.BaseFragment;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.ErrorUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.HttpCallback;
import com.zalderix.logistics_driver.common.PageLoader;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.entity.ResQuotation;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.zalderix.logistics_driver.utils.ViewUtils;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.logistics_driver.view.QuotationHeadView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import apierror.ApiErrorChecker;

public class QuotationMainFragment extends BaseFragment {

    @BindView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @BindView(R.id.swiperecyclerview)
    SwipeRefreshLayout swiperecyclerview;
    @BindView(R.id.fl_content_group)
    FrameLayout flContentGroup;


    private PageLoader pageLoader;
    /**
     * True while a next-page request is pending or after an empty page; the scroll listener does
     * nothing while it is set.
     */
    private boolean endReached;
    private EmptyView emptyView;
    private QuotationHeadView headView;


    private QuotationAdapter adapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quotation_main;
    }

    @Override
    protected void bindViews() {
        // EventBus registration here is paired with unregistering in onDestroyView.
        unbinder = ButterKnife.bind(this, getView());
        EventBus.getDefault().register(this);
        swiperecyclerview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        emptyView = new EmptyView(getContext(), EmptyView.EmptyType.EMPTY);
        headView = new QuotationHeadView(getActivity());
        // The empty view starts hidden, and the callback makes it visible when there is nothing to
        // list or a load fails.
        emptyView.setVisibility(View.GONE);
        ViewUtils.addViewCentered(flContentGroup, emptyView);
    }

    @Override
    protected void initData() {
        adapter = new QuotationAdapter(getLayoutInflater());
        // The header is added before setAdapter, which older ListView versions require.
        expandablelistview.addHeaderView(headView);
        expandablelistview.setAdapter(adapter);
        setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (pageLoader != null) {
                    // Moves to the page after the loader's current one and reloads; the scroll
                    // listener has already set endReached.
                    pageLoader.setPageNo(pageLoader.getCurrentPageNo2() + 1);
                    loadPage();
                }
            }
        });
        loadPage();
    }

    protected String getApiUrl() {
        return "v1/portquote";
    }

    protected Type getResponseType() {
        Type type = new TypeToken<HttpResult<ResPageNew<ResQuotation>>>() {
        }.getType();
        return type;
    }

    protected HashMap<String, Object> getRequestParams() {
        // The first request asks for page 1 with up to 200 quotations.
        return MapUtil.newMap().append("pageSize", 200).append("pageNo", 1);
    }

    protected void loadPage() {
        // Progress is shown only when nothing is listed, so a refresh over existing groups keeps
        // them visible.
        if (adapter.getGroupCount() == 0) {
            emptyView.showProgress();
        }
        // The loader and its callback are built once. Later calls drop any pending request and
        // reload with whatever page number the caller set.
        if (pageLoader == null) {
            pageLoader = new PageLoader<>(getApiUrl(),
                    getRequestParams(), getResponseType(), new HttpCallback<ResPageNew<ResQuotation>>() {
                @Override
                public void onPreSuccess(HashMap params, ResPageNew<ResQuotation> page) {
                    // A first-page response replaces the current content
                    if (String.valueOf(1).equals(String.valueOf(params.get("pageNo")))) {
                        if (adapter != null) {
                            adapter.clear();
                        }
                        // Comparing string forms matches page 1 whether the parameter holds a
                        // number or text. endReached is cleared so paging resumes after a refresh.
                        endReached = false;
                    }
                }

                @Override
                public void onSuccess(HashMap params, ResPageNew<ResQuotation> page) {
                    // Bound views are nulled by unbind in onDestroyView, so a response that
                    // arrives after that is dropped.
                    if (swiperecyclerview == null) return;
                    swiperecyclerview.setRefreshing(false);
                    List<ResQuotation> items = page.getList();
                    // An empty or missing list marks the end, so scrolling stops requesting pages.
                    endReached = items == null || items.isEmpty();
                    adapter.addQuotations(items);
                    // Example: a first page with no rows leaves zero groups, so the list is hidden
                    // and the empty view shown.
                    if (adapter.getGroupCount() == 0) {
                        swiperecyclerview.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.showException(null);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        swiperecyclerview.setVisibility(View.VISIBLE);
                        refreshHeaderAndExpand();
                    }
                }

                @Override
                public void onFailure(HashMap params, Throwable reason) {
                    // API errors go to the maintenance page manager, and the list and empty view
                    // are left as they are.
                    if (ApiErrorChecker.isApiError(reason)) {
                        getMaintainPageManager().showMaintain(reason);
                    } else {
                        if (swiperecyclerview == null) return;
                        swiperecyclerview.setRefreshing(false);
                        swiperecyclerview.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        // Cleared so the scroll listener is not left blocked after a failed page
                        // request.
                        endReached = false;
                        // Offline status or a network-type error gets the fixed connectivity
                        // message, and other errors show their own text.
                        if ((getContext() != null && NetworkType.NONE == NetworkType.getNetworkType(getContext().getApplicationContext())) || ErrorUtil.isNetworkError(reason)) {
                            emptyView.showMessage("网络开小差啦，请检查网络设置！");
                        } else {
                            emptyView.showError(ErrorUtil.getErrorMessage(reason));
                        }
                        emptyView.setReloadClickedListener(new EmptyView.ReloadClickListener() {
                            @Override
                            public void onReload(View view) {
                                emptyView.showProgress();
                                // Reload starts again from the first page, which onPreSuccess
                                // treats as a full replacement.
                                pageLoader.setPageNo(1);
                                loadPage();
                            }
                        });
                    }
                }
            }, 1);
        } else {
            pageLoader.disposeRequest();
        }
        pageLoader.loadData();
    }

    @Override
    public void onDestroy() {
        // Tells the loader to cancel before the fragment is destroyed.
        pageLoader.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the callbacks check swiperecyclerview for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventPush event) {
        if (event == null) return;
        // Only push action "41" triggers a reload, and other actions are ignored.
        if ("41".equals(event.getAction())) {
            onRetry();
        }
    }

    @Override
    public void onRetry() {
        if (pageLoader != null) {
            // Without a loader yet, loadPage creates one whose request parameters already ask for
            // page 1.
            pageLoader.setPageNo(1);
        }
        loadPage();
    }

    private void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        expandablelistview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Requests the next page once the last row becomes visible
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: three ports with twelve quotations give a total of fifteen, so a
                // request is made when position 14 is the last visible one. Totals of nine or less
                // never page.
                if (swiperecyclerview.isRefreshing() || endReached) return;
                QuotationAdapter adapter = (QuotationAdapter) expandablelistview.getExpandableListAdapter();
                int last = expandablelistview.getLastVisiblePosition();
                int current = adapter == null ? 0 : adapter.getTotalCount();
                if (current > 9 && last == current - 1 && loadMoreListener != null) {
                    // Set before requesting so further scroll events do not fire duplicate loads.
                    endReached = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void refreshHeaderAndExpand() {
        // Called only when at least one group exists, and every group is created with a child, so
        // position (0, 0) exists.
        ResQuotation item = adapter.getChild(0, 0);
        if (item != null) {
            setUpdateTime(item.getUpdateTime());
        }
        // Every group is expanded, which the row count in getTotalCount assumes.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandablelistview.expandGroup(i);
        }

        // Consume group clicks so groups stay expanded
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    private void setUpdateTime(String updateTime) {
        // Header text is a fixed label followed by the raw update time string.
        headView.setText("更新时间：" + updateTime);
    }


    /**
     * Callback the scroll listener invokes to fetch the next page.
     */
    public interface LoadMoreListener {
        void onLoadMore();
    }
}

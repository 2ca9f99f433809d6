package core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevik.adapter.ISelectable;
import com.quabevik.adapter.QuickRecycleViewAdapter;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.driver2.BaseListActivity;
import com.zalderix.driver2.PageView;
import com.zalderix.driver2.impl.Callback;
import com.zalderix.driver2.impl.RefreshPlaceholderPresenter;
import com.zalderix.passport.rx.HttpFunc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a list page by page into the view's PullToRefreshLayout: a pull reloads page 1, reaching
 * the end loads the next page. Each page is a GET of the view's request url with "pageNo",
 * "pageSize" and the view's extra params.
 */
public class ListPresenter<T> {

    public static final int PAGE_SIZE = 20;

    /**
     * The list page the presenter fills.
     */
    public interface ListPresenterView {
        PullToRefreshLayout getRefreshLayout();

        BaseListActivity.RequestSpec getRequestSpec();

        /**
         * @return the rows of one reply
         */
        List<? extends ISelectable> getListData(Object data);

        void onExtraParams(Map<String, Object> map);

        void onError(Throwable error);

        /**
         * Sees each reply before its rows are shown.
         */
        void handleResponse(String key, boolean useCache, Object data);

        /**
         * Asked before a later page is loaded.
         *
         * @return true when the view answered the load itself (through onLoadComplete)
         */
        boolean shouldInterceptLoad(ListPresenter presenter);

        /**
         * @return the header shown above the list, or null for none
         */
        com.quabevik.android.pullrefresh.RefreshViewDelegate getRefreshHeader();
    }

    private final PageView page;
    private final ListPresenterView view;
    private RefreshPlaceholderPresenter placeholder;
    private int pageNo = 1;
    private boolean loading;
    private boolean hasMore = true;
    private boolean hasHeader;
    private Disposable pending;
    private boolean loadingShown;

    public ListPresenter(PageView page, ListPresenterView view) {
        this.page = page;
        this.view = view;
    }

    /**
     * Wires the refresh layout (placeholders, footer, header); the page starts the first load.
     */
    public void init(Context context, Bundle savedInstanceState) {
        PullToRefreshLayout layout = view.getRefreshLayout();
        placeholder = new RefreshPlaceholderPresenter(layout);
        com.quabevik.android.pullrefresh.RefreshViewDelegate header = view.getRefreshHeader();
        hasHeader = header != null;
        if (header != null) {
            layout.setHeaderDelegate(header);
        }
        placeholder.setCallback(new Callback() {
            @Override
            public void onRefresh(RefreshPlaceholderPresenter presenter) {
                load(false);
            }

            @Override
            public void onLoadMore(RefreshPlaceholderPresenter presenter) {
                loadMore();
            }

            @Override
            public void onItemClick(RefreshPlaceholderPresenter presenter, View itemView, int viewType) {
            }
        });
        // The empty page reloads on a pull and on its action button.
        placeholder.getEmptyPlaceholder().setOnRefreshListener(() -> load(false));
        placeholder.getEmptyActionView().setOnClickListener(v -> load(true));
    }

    /**
     * Loads page 1 again, replacing the rows.
     *
     * @param showLoading also show the page's loading dialog until the reply
     */
    public void load(boolean showLoading) {
        pageNo = 1;
        hasMore = true;
        request(showLoading);
    }

    public void loadMore() {
        if (loading || !hasMore) {
            return;
        }
        pageNo++;
        setFooterState(3);
        request(false);
    }

    public boolean isFirstPage() {
        return pageNo == 1;
    }

    private void request(final boolean showLoading) {
        if (pending != null) {
            pending.dispose();
        }
        if (loadingShown) {
            loadingShown = false;
            com.zalderix.driver2.LoadingController.hideLoading(page);
        }
        loading = true;
        // Page 1 always comes from the server; a later page may be answered by the view itself.
        if (pageNo > 1 && view.shouldInterceptLoad(this)) {
            return;
        }
        final BaseListActivity.RequestSpec spec = view.getRequestSpec();
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", PAGE_SIZE);
        view.onExtraParams(params);
        if (showLoading) {
            com.zalderix.driver2.LoadingController.showLoading(page, true);
            loadingShown = true;
        }
        pending = HttpMethods.getInstance().getApi().get(spec.key, params)
                .subscribeOn(Schedulers.io())
                .map(new HttpFunc<Object>(spec.dataType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (showLoading) {
                        loadingShown = false;
                        com.zalderix.driver2.LoadingController.hideLoading(page);
                    }
                    view.handleResponse(spec.key, spec.useCache, data);
                    onLoadComplete(true, view.getListData(data));
                }, error -> {
                    if (showLoading) {
                        loadingShown = false;
                        com.zalderix.driver2.LoadingController.hideLoading(page);
                    }
                    onLoadComplete(false, null);
                    view.onError(error);
                });
        page.getPresenter().addDisposable(pending);
    }

    /**
     * Ends the current load: shows the rows of a successful one (page 1 replaces the list, later
     * pages are appended) and whether more pages follow. A failed later page may be loaded again.
     */
    @SuppressWarnings("unchecked")
    public void onLoadComplete(boolean success, List list) {
        loading = false;
        view.getRefreshLayout().finishRefresh();
        if (placeholder != null) {
            placeholder.getEmptyPlaceholder().setRefreshing(false);
        }
        if (!success) {
            if (pageNo > 1) {
                pageNo--;
            } else if (placeholder != null) {
                placeholder.hidePlaceholder();
            }
            setFooterState(hasMore ? 2 : 4);
            return;
        }
        int size = list == null ? 0 : list.size();
        RecyclerView.Adapter<?> adapter = view.getRefreshLayout().getAdapter();
        if (adapter instanceof QuickRecycleViewAdapter) {
            QuickRecycleViewAdapter<Object> quick = (QuickRecycleViewAdapter<Object>) adapter;
            if (pageNo == 1) {
                quick.getAdapterManager().replaceAllItems(list == null ? new java.util.ArrayList<>() : list);
            } else if (size > 0) {
                quick.getAdapterManager().addItems(list);
            }
        }
        hasMore = size >= PAGE_SIZE;
        if (pageNo == 1 && size == 0) {
            setFooterState(1);
            // a list with a header (e.g. its add button) stays shown when empty
            if (placeholder != null && !hasHeader) {
                placeholder.showEmpty(0);
            }
            return;
        }
        if (pageNo == 1 && placeholder != null) {
            placeholder.hidePlaceholder();
        }
        setFooterState(hasMore ? 2 : 4);
    }

    private void setFooterState(int state) {
        if (placeholder != null) {
            placeholder.setFooterState(state);
        }
    }
}

/*
 * Loads a list one page at a time from a path under WebUrls.getApiBaseUrl. The current page lives
 * in the shared requestParams map under "pageNo", and "pageSize" is read from that map too. attach
 * wires a SwipeRecyclerView: refresh goes back to page 1, and load-more moves to the next page,
 * both before calling loadData. Each response goes to HttpCallback and PageListAdapter, then
 * decides whether load-more stays on. loadData disposes the previous request, so only one is live,
 * and cancel stops all later delivery.
 */
package com.zalderix.logistics_driver.common;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PageLoader<T extends ResPageNew> {
    private static final String TAG = PageLoader.class.getName();
    /**
     * Read once when the class initializes, so the "app.server" property must be set before
     * PageLoader is first used.
     */
    private static final String apiBaseUrl = WebUrls.getApiBaseUrl();
    private String path;
    /**
     * Owned by the caller and changed in place. setPageNo writes into it, and listeners and
     * callbacks receive this same map.
     */
    private HashMap<String, Object> requestParams;

    public interface LoadListener {

        void onParamsChanged(Map<String, Object> requestParams);

        void onReset();
    }

    private LoadListener listener;
    private HttpCallback<T> callback;
    private SwipeRecyclerView recyclerView;
    private Type responseType;
    private PageListAdapter adapter;

    /**
     * 0 sends params as a JSON POST body and 1 as GET query parameters. With any other value,
     * loadData does nothing.
     */
    private int requestMode;

    private Disposable disposable;

    /**
     * One-way flag: once cancel sets it, it is never cleared, so results from any later loadData
     * are ignored as well.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public PageLoader(String path, HashMap requestParams, Type responseType, HttpCallback<T> callback,
                      int requestMode) {
        // requestParams and responseType are not checked here. A null requestParams fails later,
        // in getCurrentPageNo2 or setPageNo.
        if (TextUtils.isEmpty(path) || callback == null) {
            throw new NullPointerException("path or requestParams is null");
        }
        this.path = path;
        this.requestParams = requestParams;
        this.responseType = responseType;
        this.callback = callback;
        this.requestMode = requestMode;
    }

    public void attach(SwipeRecyclerView recyclerView, PageListAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // Replaces any existing layout manager with a vertical LinearLayoutManager.
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onLoadMore() {
                LogUtil.d(TAG, "onLoadMore:getCurrentPageNo()=" + getCurrentPageNo2());
                // The page moves forward first, so onParamsChanged sees the map with the next
                // pageNo already set.
                setPageNo(getCurrentPageNo2() + 1);
                if (listener != null) {
                    listener.onParamsChanged(requestParams);
                }
                loadData();
            }

            @Override
            public void onRefresh() {
                if (listener != null) {
                    // onReset runs before pageNo goes back to 1.
                    listener.onReset();
                }
                setPageNo(1);
                loadData();
            }
        });
    }

    /**
     * A missing pageNo counts as page 1. A String such as "3" is parsed, and a non-numeric value
     * throws NumberFormatException.
     */
    public int getCurrentPageNo2() {
        Object value = requestParams.get("pageNo");
        int result = 1;
        if (value == null) {
        } else if (value instanceof Integer) {
            result = (Integer) value;
        } else {
            result = Integer.parseInt(value.toString());
        }
        return result;

    }

    public void loadData() {
        Observable observable = null;
        String urlString = apiBaseUrl + path;
        // 0: POST body, 1: GET
        switch (requestMode) {
            case 0:
                observable = HttpMethods.getInstance().getApi().postBody(urlString,
                        IHttpMethods.mGson.toJson(requestParams));
                break;
            case 1:
                observable = HttpMethods.getInstance().getApi().get(urlString, requestParams);
                break;
            default:

        }
        if (observable == null) {
            return;
        }
        // Disposing before subscribing drops any page still in flight, so a quick refresh after a
        // load-more delivers only the newer response. This runs after the mode check, so an
        // unknown mode leaves the old request alive.
        disposeRequest();
        disposable = observable
                .map(new HttpFunc<>(responseType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T result) throws Exception {
                        // Checked again on delivery, because a response may already be queued on
                        // the main thread when cancel runs.
                        if (cancelled.get()) {
                            return;
                        }
                        int total = 0;
                        // A missing pagination block gives total 0, which later turns load-more
                        // off.
                        if (result != null && result.getPagination() != null) {
                            total = result.getPagination().getTotal();
                        }
                        if (callback != null) {
                            callback.onPreSuccess(requestParams, result);
                        }
                        if (adapter != null) {
                            // Both "pageNo" and "pageSize" must be present in requestParams at
                            // this point.
                            adapter.showFirstPage(Integer.parseInt(requestParams.get("pageNo").toString()),
                                    Integer.parseInt(requestParams.get("pageSize").toString()), total, result.getList());
                        }
                        if (callback != null) {
                            callback.onSuccess(requestParams, result);
                        }
                        if (adapter != null) {
                            adapter.appendPage(Integer.parseInt(requestParams.get("pageNo").toString()),
                                    Integer.parseInt(requestParams.get("pageSize").toString()), total, result.getList());
                            if (recyclerView != null) {
                                // Load-more stays on while the size of adapter.getData() is below total:
                                // 20 against 45 keeps it on, 45 against 45 turns it off.
                                recyclerView.setLoadMoreEnable(adapter.getData().size() < total);
                            }
                        } else if (recyclerView != null) {
                            // Without an adapter there is no item count to compare against total,
                            // so load-more is turned off.
                            recyclerView.setLoadMoreEnable(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (cancelled.get()) {
                            return;
                        }
                        LogUtil.e(TAG, throwable);
                        // A NullPointerException is only logged: callback and adapter are not
                        // told, but the page number still steps back below.
                        if (!(throwable instanceof NullPointerException)) {
                            if (callback != null) {
                                callback.onFailure(requestParams, throwable);
                            }
                            if (adapter != null) {
                                adapter.showError(getCurrentPageNo2(), throwable);
                            }
                        }
                        // A failed load-more steps back, so the next load-more asks for the same page.
                        int failedPageNo = getCurrentPageNo2();
                        // Page 1 stays at 1, so a failed refresh asks for page 1 again.
                        if (failedPageNo > 1) {
                            setPageNo(failedPageNo - 1);
                        }
                    }
                });
    }

    public void disposeRequest() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setPageNo(int pageNo) {
        requestParams.put("pageNo", pageNo);
    }

    public void setListener(LoadListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        // compareAndSet makes repeated cancel calls dispose only once.
        if (cancelled.compareAndSet(false, true)) {
            disposeRequest();
        }
    }
}

/*
 * Drives a paged list: each request sends the shared parameter map, whose "pageNo" entry the
 * pull-to-refresh and load-more handlers set before calling start(). start() either posts the map
 * as JSON or sends it as GET query parameters, and parses the reply with the given Type off the
 * main thread. On the main thread it hands the reply to the data listener and the adapter in two
 * phases, pre-success then success. Load more stays enabled while the adapter holds fewer items
 * than the pagination total. A failed page is stepped back, and cancel() mutes all later
 * callbacks.
 */
package com.zalderix.logistics_driver.common;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.oilmarket.common.IOilDataLoader;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;
import com.zalderix.passport.rx.HttpFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 以page/pageNo 为分页标识的 page接口 loader
 * Page 接口即有 pagination 字段
 * pageNo 必须包含在requestParams中 用来分页
 */
public class PageDataLoader<T extends ResPageNew>{
    public static final int GET = 1;
    public static final int POST = 0; // 默认是post请求
    private static final String TAG = PageDataLoader.class.getName();
    /**
     * Read once when the class loads; every request URL is this plus mPath.
     */
    private static final String BASEURL = CommonPath.getAPIUrl();
    /**
     * Set once by cancel() and never reset; both result callbacks return early while it is true,
     * though start() still sends requests.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean(false);
    private SwipeRecyclerView mSwipeRecyclerView;
    private PageLoaderAdapter mAdapter;
    private IOilDataLoader mDataLoader;
    private IPageOnLoad pageOnLoadMore; //加载更多的回调
    /**
     * Shared with the listeners and changed in place: "pageNo" is rewritten on each refresh, load
     * more and failure, and "pageSize" must be present for success handling to parse it.
     */
    private HashMap<String, Object> mRequestParams;
    private String mPath;
    private int mMethod;
    /**
     * The request in flight; stop() disposes it so only the newest start() delivers results.
     */
    private Disposable mSubscribe;
    private Type mType;

    /**
     * @param path          请求的baseurl 之后的路径的地址
     * @param requestParams 请求参数
     * @param type          json 解析类型
     * @param dataLoader    请求监听器
     * @param method        请求方式
     */
    public PageDataLoader(String path, HashMap requestParams, Type type, IOilDataLoader<T> dataLoader,
                          @METHOD int method) {
        // Only path and dataLoader are checked; every page method reads or writes requestParams,
        // so it must be a non-null map.
        if (TextUtils.isEmpty(path) || dataLoader == null) {
            throw new NullPointerException("path or requestParams is null");
        }
        mPath = path;
        mRequestParams = requestParams;
        mType = type;
        mDataLoader = dataLoader;
        mMethod = method;
    }

    /**
     * Defaults to POST, which sends the parameters as a JSON body.
     */
    public PageDataLoader(String path, HashMap requestParams, Type type, IOilDataLoader<T> dataLoader) {
        this(path, requestParams, type, dataLoader, POST);
    }

    /**
     * 绑定 SwipeRecyclerView 与 adapter
     *
     * @param swipeRecyclerView SwipeRecyclerView
     * @param adapter           自定义 CommonRcvAdapter
     */
    public void bindView(SwipeRecyclerView swipeRecyclerView, PageLoaderAdapter adapter) {
        mSwipeRecyclerView = swipeRecyclerView;
        mAdapter = adapter;
        // Installs a vertical LinearLayoutManager, replacing any the RecyclerView already had.
        mSwipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(swipeRecyclerView.getContext
                ()));
        mSwipeRecyclerView.setAdapter(adapter);
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh notifies the callback first, then resets to page 1 and reloads.
                if (pageOnLoadMore != null) {
                    pageOnLoadMore.refresh();
                }
                changePageNo(1);
                start();
            }

            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "onLoadMore:getCurrentPageNo()=" + getCurrentPageNo());
                // The page is advanced before the callback, so the listener sees the new pageNo in
                // the map; e.g. 2 becomes 3 and then page 3 is requested.
                changePageNo(getCurrentPageNo() + 1);
                if (pageOnLoadMore != null) {
                    pageOnLoadMore.loadMore(mRequestParams);
                }
                start();
            }
        });
    }



    /**
     * 改变页号
     *
     * @param newPageNo 新页数
     */
    public void changePageNo(int newPageNo) {
        mRequestParams.put("pageNo", newPageNo);
    }

    public void setPageOnLoadMore(IPageOnLoad pageOnLoadMore) {
        this.pageOnLoadMore = pageOnLoadMore;
    }


    /**
     * 获取当前的页号
     *
     * @return 当前页号
     */
    public int getCurrentPageNo() {
        // A missing entry counts as page 1, an Integer is returned as is, and any other value is
        // parsed from its text, e.g. "3" gives 3; non-numeric text throws NumberFormatException.
        Object pageNo = mRequestParams.get("pageNo");
        if (pageNo == null)
            return 1;
        if (pageNo instanceof Integer)
            return (int) pageNo;
        return Integer.parseInt(pageNo.toString());
    }

    public void cancel() {
        // compareAndSet lets only the first call dispose the request; repeated calls do nothing.
        if (mCancelled.compareAndSet(false, true))
            stop();
    }

    public void start() {
        String path = BASEURL + mPath;
        Observable body = null;
        switch (mMethod) {
            case POST:
                // POST sends the whole map as a JSON body; GET passes it as query parameters.
                body = HttpMethods.getInstance().getApi().postBody(path, HttpMethods.mGson.toJson(mRequestParams));
                break;
            case GET:
                body = HttpMethods.getInstance().getApi().get(path, mRequestParams);
                break;
        }

        // A method value other than POST or GET returns before stop(), leaving any earlier request
        // running.
        if (body == null) {
            return;
        }

        // Disposes the previous request so a late reply for an older page cannot reach the
        // adapter.
        stop();

        mSubscribe = body.map(new HttpFunc<T>(mType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T response) throws Exception {
                        if (mCancelled.get()) {
                            return;
                        }
                        // A missing response or pagination gives a total of 0.
                        int total = response != null && response.getPagination() != null ?
                                response.getPagination().getTotal() : 0;
                        if (mDataLoader != null) {
                            // Call order is listener pre-success, adapter pre-success, listener
                            // success, adapter success.
                            mDataLoader.onPreSuccess(mRequestParams, response);
                        }
                        if (mAdapter != null) {
                            mAdapter.preSuccess(Integer.parseInt(mRequestParams.get("pageNo").toString()),
                                    Integer.parseInt(mRequestParams.get("pageSize").toString()),
                                    total, response.getList());
                        }
                        if (mDataLoader != null) {
                            mDataLoader.onSuccess(mRequestParams, response);
                        }
                        if (mAdapter != null) {
                            mAdapter.success(Integer.parseInt(mRequestParams.get("pageNo").toString()),
                                    Integer.parseInt(mRequestParams.get("pageSize").toString()),
                                    total, response.getList());
                            if (mSwipeRecyclerView != null) {
                                // E.g. 20 items loaded with a total of 45 keeps load more on; 45
                                // of 45 turns it off.
                                mSwipeRecyclerView.setLoadMoreEnable(mAdapter.getData().size() < total);
                            }
                        } else if (mSwipeRecyclerView != null) {
                            // Without an adapter there is no item count to compare, so load more
                            // is switched off.
                            mSwipeRecyclerView.setLoadMoreEnable(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (mCancelled.get()) {
                            return;
                        }
                        LogUtil.e(TAG, e);
                        // A NullPointerException is only logged: no listener or adapter failure
                        // call and no page step-back.
                        if (!(e instanceof NullPointerException)) {
                            if (mDataLoader != null) {
                                mDataLoader.onFail(mRequestParams, e);
                            }
                            if (mAdapter != null) {
                                // The adapter gets the page that failed, before it is stepped
                                // back.
                                mAdapter.fail(getCurrentPageNo(), e);
                            }
                            // A failed load more moves the page back, so the next one asks for it again.
                            if (getCurrentPageNo() > 1) {
                                changePageNo(getCurrentPageNo() - 1);
                            }
                        }
                    }
                });
    }

    public void stop() {
        // Does nothing when no request is held; clearing the field makes repeat calls no-ops.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    /**
     * Limits the method argument to POST or GET for lint; RUNTIME retention also keeps it readable
     * by reflection.
     */
    @IntDef({POST, GET})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface METHOD {
    }

    /**
     * Optional hooks run by the bound view's handlers; loadMore receives the live parameter map
     * after pageNo has been advanced.
     */
    public interface IPageOnLoad {

        void loadMore(Map<String, Object> requestParams);

        void refresh();

    }


}

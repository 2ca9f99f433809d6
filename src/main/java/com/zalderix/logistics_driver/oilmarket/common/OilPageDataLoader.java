/*
 * Loads one page of a paged list at a time over HTTP and feeds it to a business hook and to a list
 * adapter bound to a SwipeRecyclerView. The caller builds it with a path, a mutable parameter map
 * and a result type, then calls bindView and start(). Refresh and load-more from the view rewrite
 * "pageNo" in that shared map and call start() again. Each start() disposes the previous request,
 * and after cancel() no result or error is handled.
 */
package com.zalderix.logistics_driver.oilmarket.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.logistics_driver.entity.ResPageNew;
import com.zalderix.logistics_driver.oilmarket.network.HttpFactory;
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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据加载的主体流程：
 * 执行{@link #start 开始}------>{@link OilPageLoaderAdapter#preSuccess 请求数据成功}{@link OilPageLoaderAdapter#success 请求数据成功}------->更新{@link SwipeRecyclerView}
 * ------->出错{@link OilPageLoaderAdapter#fail}
 *
 */
public class OilPageDataLoader<T extends ResPageNew> {
    // 请求方式
    public static final int POST = 0;
    public static final int GET = 1;

    private static final String TAG = OilPageDataLoader.class.getName();
    private Disposable mSubscribe;// 当前数据请求的订阅，用于取消。
    private SwipeRecyclerView mSwipeRecyclerView;
    private OilPageLoaderAdapter mAdapter;

    private IOilDataLoader<T> mDataLoader;
    /**
     * Set once by cancel() and never cleared, so the loader stays muted for good; loading again
     * needs a fresh instance.
     */
    private final AtomicBoolean mCancelled = new AtomicBoolean(false);// 数据加载的取消标记。
    private String mPath;
    private HashMap<String, Object> mRequestParams;
    private Type mType;
    private int mMethod = POST;
    /**
     * Set by onLoadMore and consumed by the next start(), which resets it so that only that one
     * request counts as a load-more.
     */
    private boolean mLoadMore;// 下一次start()是否为上拉加载

    /**
     * requestParams is not checked here, yet start() and the page methods read and write it, so it
     * must be a non-null map that also holds "pageSize". method must be POST or GET; any other
     * value leaves start() with no request to send.
     */
    public OilPageDataLoader(String path, HashMap requestParams, Type type, IOilDataLoader<T> dataLoader, @METHOD int method) {
        if (TextUtils.isEmpty(path) || dataLoader == null)
            throw new NullPointerException("path or requestParams is null");
        mPath = path;
        mRequestParams = requestParams;
        mType = type;
        mDataLoader = dataLoader;

        mMethod = method;
    }

    /**
     * 创建加载数据的,设置默认的{@link  #mMethod POST}
     *
     * @param path          请求的路径
     * @param requestParams 封装的请求的参数
     * @param type          类型
     * @param dataLoader    加载数据的处理hook
     */
    public OilPageDataLoader(String path, HashMap requestParams, Type type, IOilDataLoader<T> dataLoader) {
        this(path, requestParams, type, dataLoader, POST);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface METHOD {
    }

    /**
     * 绑定{@link SwipeRecyclerView}
     *
     * @param swipeRecyclerView 封装的RecyclerView，方便一些操作
     */
    public void bindView(SwipeRecyclerView swipeRecyclerView, OilPageLoaderAdapter adapter) {
        mSwipeRecyclerView = swipeRecyclerView;
        mAdapter = adapter;
        // Replaces any existing layout manager with a vertical LinearLayoutManager, so the items
        // show as one scrolling list.
        mSwipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(swipeRecyclerView.getContext()));
        mSwipeRecyclerView.setAdapter(adapter);
        mSwipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1 and does not set mLoadMore, so a
                // failed refresh leaves pageNo at 1.
                changePageNo(1);
                start();
            }

            @Override
            public void onLoadMore() {
                LogUtil.e(TAG, "onLoadMore:getCurrentPageNo()=" + getCurrentPageNo());
                // pageNo is advanced before the request. If it fails, fail() receives that page
                // number, and pageNo is then moved back.
                changePageNo(getCurrentPageNo() + 1);
                mLoadMore = true;
                start();
            }
        });
    }

    /**
     * 可以更换请求页数
     *
     * @param pageNo 当前的页数
     */
    public void changePageNo(int pageNo) {
        mRequestParams.put("pageNo", pageNo);
    }

    public int getCurrentPageNo() {
        // A missing key counts as page 1 and an Integer is used as is. Any other value is parsed
        // from its text, so "3" gives 3, while a non-numeric value throws NumberFormatException.
        Object temp = mRequestParams.get("pageNo");
        if (temp == null) {
            return 1;
        } else if (temp instanceof Integer) {
            return (Integer) temp;
        } else {
            return Integer.parseInt(temp.toString());
        }
    }

    /**
     * 人为地取消数据加载，之后返回的结果和异常都不再处理
     */
    public void cancel() {
        // compareAndSet lets only the first call stop the request; later calls do nothing.
        if (mCancelled.compareAndSet(false, true)) {
            stop();
        }
    }

    /**
     * 执行数据的加载，网络数据的获取，并且更新UI
     */
    public void start() {
        Observable call = null;
        // The flag is copied before any request is built, so it is cleared even when no call is
        // made, and the error handler uses the copy for this request.
        final boolean loadMore = mLoadMore;
        mLoadMore = false;
        switch (mMethod) {
            case POST:
                // POST serializes the whole map to JSON with the shared Gson and sends that as the
                // body; GET hands the map to the API unchanged.
                call = HttpFactory.getInstance().getDefaultHttpMethods().getApi().postBody(mPath, HttpMethods.mGson.toJson(mRequestParams));
                break;
            case GET:
                call = HttpFactory.getInstance().getDefaultHttpMethods().getApi().get(mPath, mRequestParams);
                break;
        }
        if (call != null) {
            //取消上一次的请求
            stop();
            // 请求数据
            mSubscribe = call.map(new HttpFunc<T>(mType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<T>() {
                        @Override
                        public void accept(T page) throws Exception {//主线程
                            if (mCancelled.get())//判断是否被人为地取消
                                return;
                            // 请求数据成功
                            int total = page.getPagination().getTotal();
                            //执行针对业务的一些附加操作，
                            if (mDataLoader != null)
                                mDataLoader.onPreSuccess(mRequestParams, page);
                            //adapter默认预处理

                            if (mAdapter != null)
                                mAdapter.preSuccess(Integer.parseInt(mRequestParams.get("pageNo").toString()), Integer.parseInt(mRequestParams.get("pageSize").toString()), total, page.getList());
                            if (mDataLoader != null)
                                mDataLoader.onSuccess(mRequestParams, page);
                            if (mAdapter != null) {
                                //特定处理
                                mAdapter.success(Integer.parseInt(mRequestParams.get("pageNo").toString()), Integer.parseInt(mRequestParams.get("pageSize").toString()), total, page.getList());
                                //更新上拉加载
                                if (mSwipeRecyclerView != null) {
                                    // Load-more stays on while the adapter holds fewer items than
                                    // the server total: 20 of 45 keeps it on, and 45 of 45 turns
                                    // it off.
                                    mSwipeRecyclerView.setLoadMoreEnable(mAdapter.getData().size() < page.getPagination().getTotal());
                                }
                            } else {
                                //如果没有UI，没必要去上拉加载
                                if (mSwipeRecyclerView != null) {
                                    mSwipeRecyclerView.setLoadMoreEnable(false);
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (mCancelled.get())
                                return;
                            LogUtil.e(TAG, e);
                            // NullPointerException 不通知业务和adapter
                            if (!(e instanceof NullPointerException)) {
                                if (mDataLoader != null)
                                    mDataLoader.onFail(mRequestParams, e);
                                if (mAdapter != null)
                                    mAdapter.fail(getCurrentPageNo(), e);
                                if (loadMore)
                                    changePageNo(getCurrentPageNo() - 1);
                            }
                        }
                    });
        }
    }

    /**
     * 取消当前的数据请求
     */
    public void stop() {
        if (mSubscribe != null) {
            // After dispose neither consumer runs, and setting the field to null makes further
            // stop() calls do nothing.
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }
}

package com.zalderix.logistics_driver.oilmarket.common;

import java.util.HashMap;

/**
 * 业务操作顺序：
 * 1. onPreSuccess(T page)：针对业务的数据的预处理（例如数据的扩充{缺少字段或者缺少数据}）
 * 2. onSuccess(T page)：针对特定业务的具体操作
 */
public interface IOilDataLoader<T> {
    /**
     * 在执行{@link IOilDataLoader#onSuccess(HashMap, T) success}、{@link OilPageLoaderAdapter#success(int pageNo, int pageSize, int total, List textList) success}前可以针对业务的数据的预处理，方便业务的进行
     *
     * @param requestParams 请求的参数
     */
    void onPreSuccess(HashMap requestParams, T page);

    /**
     * 顺序执行在{@link OilPageLoaderAdapter#success(int pageNo, int pageSize, int total, List textList) PageLoaderAdapter.success}的前面，让界面渲染adapter前可以针对特定业务进行处理
     *
     * @param requestParams 请求的参数
     */
    void onSuccess(HashMap requestParams, T page);

    /**
     * Called on the main thread after a failed load. It is not called if the load was cancelled or
     * the error is a NullPointerException.
     */
    void onFail(HashMap requestParams, Throwable e);
}

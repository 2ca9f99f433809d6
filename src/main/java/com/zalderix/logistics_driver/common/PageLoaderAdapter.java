/*
 * Adapter base that PageDataLoader calls with each page result: preSuccess then success with page
 * number, size, total and items, or fail with the page number.
 */
package com.zalderix.logistics_driver.common;

import java.util.List;

import kale.adapter.CommonRcvAdapter;

public abstract class PageLoaderAdapter<T> extends CommonRcvAdapter<T> {

    public PageLoaderAdapter(List<T> data) {
        super(data);
    }

    public abstract void preSuccess(int pageNo, int pageSize, int total, List<T> list);

    public abstract void success(int pageNo, int pageSize, int total, List<T> list);

    public abstract void fail(int pageNo, Throwable e);

}

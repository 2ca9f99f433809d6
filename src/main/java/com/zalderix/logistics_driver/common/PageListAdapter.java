/*
 * Recycler adapter that PageLoader drives. After each response it gets showFirstPage and then
 * appendPage, with page number, page size and server total; on failure it gets showError with the
 * failed page number.
 */
package com.zalderix.logistics_driver.common;

import java.util.List;

import kale.adapter.CommonRcvAdapter;

public abstract class PageListAdapter<T> extends CommonRcvAdapter<T> {
    public PageListAdapter(List<T> datas) {
        super(datas);
    }

    abstract public void showFirstPage(int pageNo, int pageSize, int total, List<T>
            list);

    abstract public void showError(int pageNo, Throwable e);

    abstract public void appendPage(int pageNo, int pageSize, int total, List<T>
            list);
}

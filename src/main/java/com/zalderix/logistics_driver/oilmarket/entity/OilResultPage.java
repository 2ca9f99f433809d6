package com.zalderix.logistics_driver.oilmarket.entity;

import com.zalderix.logistics_driver.entity.ResPageNew;

import java.util.List;

/**
 * A page of the oil-market list replies: the records of the page and the total count. It is read
 * as a ResPageNew too (by the page loaders), so the records are its list and the total its
 * pagination's total.
 */
public class OilResultPage<T> extends ResPageNew<T> {

    private List<T> records;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public List<T> getList() {
        return records;
    }

    @Override
    public Pagination getPagination() {
        Pagination pagination = new Pagination();
        pagination.setTotal(total);
        return pagination;
    }
}

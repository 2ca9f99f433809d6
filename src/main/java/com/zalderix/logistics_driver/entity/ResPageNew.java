package com.zalderix.logistics_driver.entity;

import java.util.List;

/**
 * One page of a list reply: the rows and the pagination (total row count) that the page loaders use
 * to decide whether more pages can be loaded.
 */
public class ResPageNew<T> extends ResBase {

    private List<T> list;

    private Pagination pagination;

    public List<T> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {

        private int pageNo;

        private int pageSize;

        private int total;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}

/*
 * Result hooks for a paged request. PageLoader passes its live request-parameter map with each
 * call and calls onPreSuccess before onSuccess.
 */
package com.zalderix.logistics_driver.common;

import java.util.HashMap;

public interface HttpCallback<T> {
    void onSuccess(HashMap params, T result);

    void onFailure(HashMap params, Throwable e);

    /**
     * 请求成功后、onSuccess 之前回调
     */
    void onPreSuccess(HashMap params, T result);

}

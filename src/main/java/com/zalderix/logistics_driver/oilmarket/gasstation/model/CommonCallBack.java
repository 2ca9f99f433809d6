/*
 * Callback with two argument-free hooks, doNext and doError.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.model;

public interface CommonCallBack {
    void doNext();

    void doError();
}

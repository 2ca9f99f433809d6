/*
 * Declares a callback with one method, onComplete, that takes no arguments and returns nothing.
 */
package com.zalderix.logistics_driver.mine;

public interface ActionCallback {
    void onComplete();
}

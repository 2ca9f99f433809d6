/*
 * No-argument, no-result callback; its single method lets a lambda implement it.
 */
package com.zalderix.logistics_driver.mine.model;

public interface VoidCallback {
    void execute();
}

/*
 * Drops repeat clicks on the same view that come within one second of the last accepted one;
 * others reach onDebouncedClick.
 */
package com.zalderix.logistics_driver.utils.view;

import android.os.SystemClock;
import android.view.View;

// 禁止短时间连环点击
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime = 0;
    private int menuId;

    @Override
    public void onClick(View v) {
        if (menuId != v.getId()) {
            menuId = v.getId();
            lastClickTime = SystemClock.uptimeMillis();
            onDebouncedClick(v);
            return;
        }
        // More than 1000 ms must pass: with an accepted click at 0, one at 500 is dropped and one
        // at 1200 passes. A different view id always passes and restarts the timer.
        if (SystemClock.uptimeMillis() - lastClickTime > 1000) {
            lastClickTime = SystemClock.uptimeMillis();
            onDebouncedClick(v);
        }
    }

    /**
     * 逻辑写这里面
     */
    public abstract void onDebouncedClick(View v);
}

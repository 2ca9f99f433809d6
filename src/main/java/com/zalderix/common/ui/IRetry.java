package com.zalderix.common.ui;

/**
 * A page that can load its data again, e.g. when its tab is chosen or a reload is asked for.
 */
public interface IRetry {
    void onRetry();
}

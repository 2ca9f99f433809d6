package com.zalderix.common.ui;

/**
 * A page that takes data handed to it from outside (a tab switch with data) and can reload.
 */
public interface LoadCallback extends IRetry {
    void onLoaded(Object data);
}

// Stand-in for the hdgq location platform SDK (not served by any registry): result of a shipping
// note start.
package com.hdgq.locationlib.listener;

public interface OnResultListener {
    void onSuccess();

    void onFailure(String errorCode, String errorMessage);
}

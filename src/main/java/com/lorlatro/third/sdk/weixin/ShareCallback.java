package com.lorlatro.third.sdk.weixin;

/**
 * Receives either success, or failure with a message.
 */
public interface ShareCallback {
    void onSuccess();

    void onFailure(String msg);
}

/*
 * Sends a request with string parameters and reports the outcome to an AuthCallback.
 */
package com.lorlatro.third.sdk;

import java.util.Map;

import com.lorlatro.third.sdk.weixin.AuthCallback;

public interface HttpRequester {
    void request(String url, Map<String, String> params, AuthCallback callback);
}

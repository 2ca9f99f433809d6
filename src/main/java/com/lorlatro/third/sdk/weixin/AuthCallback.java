/*
 * Reports a login outcome: a result on success, else an error code and exception.
 */
package com.lorlatro.third.sdk.weixin;

import com.lorlatro.third.sdk.bean.AuthResult;

public interface AuthCallback {
    void onSuccess(AuthResult result);

    void onError(int errCode, Exception e);
}

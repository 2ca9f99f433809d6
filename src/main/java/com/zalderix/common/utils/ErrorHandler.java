package com.zalderix.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Tells the user why a request failed, as a short toast (see ErrorUtil.getErrorMessage).
 */
public class ErrorHandler {

    public static void handle(Context context, Throwable throwable) {
        LogUtil.e("ErrorHandler", throwable);
        String message = ErrorUtil.getErrorMessage(throwable);
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}

package com.zalderix.common.utils;

import android.text.TextUtils;

import com.zalderix.common.network.ApiException;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Turns a request's failure into the text shown to the user.
 */
public class ErrorUtil {

    private static final String NETWORK_ERROR = "网络开小差啦，请检查网络设置！";

    /**
     * True when the request did not reach the server or got no reply (no network, unknown host,
     * refused connection, timeout).
     */
    public static boolean isNetworkError(Throwable e) {
        return e instanceof IOException;
    }

    /**
     * The server's message for an ApiException, a network text for network failures, and a short
     * text for HTTP errors and unreadable replies.
     */
    public static String getErrorMessage(Throwable e) {
        if (e instanceof ApiException) {
            String message = e.getMessage();
            return TextUtils.isEmpty(message) ? "请求失败(" + ((ApiException) e).getErrorCode() + ")" : message;
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (isNetworkError(e)) {
            return NETWORK_ERROR;
        }
        if (e instanceof HttpException) {
            return "服务器开小差啦(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return "数据解析失败";
        }
        return e == null || TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage();
    }
}

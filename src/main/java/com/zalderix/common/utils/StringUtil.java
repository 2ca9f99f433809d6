package com.zalderix.common.utils;

import android.text.TextUtils;

/**
 * String helpers.
 */
public class StringUtil {

    /**
     * Joins a base url and a path with exactly one slash between them: ("http://h/api/", "/v1/x")
     * and ("http://h/api", "v1/x") both give "http://h/api/v1/x". A path that is already an
     * absolute http(s) url is returned as it is; an empty base or path gives the other part.
     */
    public static String buildUrl(String baseUrl, String path) {
        if (TextUtils.isEmpty(path)) {
            return baseUrl;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || TextUtils.isEmpty(baseUrl)) {
            return path;
        }
        boolean baseSlash = baseUrl.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return baseUrl + path.substring(1);
        }
        if (!baseSlash && !pathSlash) {
            return baseUrl + "/" + path;
        }
        return baseUrl + path;
    }
}

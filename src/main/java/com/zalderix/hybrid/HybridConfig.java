/*
 * Holds process-wide settings for the hybrid web layer in static fields: a scheme, a URL prefix, a
 * platform name and two callbacks. configure replaces all three strings at once, and setCallbacks
 * replaces both callbacks. The string getters throw NullPointerException when their value is empty
 * or null, while the callback getters return null until setCallbacks runs.
 */
package com.zalderix.hybrid;

import android.text.TextUtils;

import hybrid.HybridJsBridge.RequestInterceptor;
import hybrid.HybridJsBridge.UrlOverrideListener;

public class HybridConfig {

    private static UrlOverrideListener interceptor ;
    private static RequestInterceptor messageCallback;

    /**
     * Defaults that apply until configure is called; Application replaces them with its own
     * scheme, prefix and platform.
     */
    private static String platform = "sso";
    private static String urlPrefix = "com.zsteel.";
    private static String scheme = "hybrid";

    public static void configure(String scheme , String urlPrefix , String platform){
        HybridConfig.scheme = scheme;
        HybridConfig.urlPrefix = urlPrefix;
        HybridConfig.platform = platform;
    }

    public static String getPlatform() {
        if(TextUtils.isEmpty(platform)){
            throw new NullPointerException("initConfig method must be called before");
        }
        return platform;
    }
    public static RequestInterceptor getMessageCallback() {
        return messageCallback;
    }

    public static UrlOverrideListener getInterceptor() {
        return interceptor;
    }

    public static String getUrlPrefix() {
        if(TextUtils.isEmpty(urlPrefix)){
            throw new NullPointerException("initConfig method must be called before");
        }
        return urlPrefix;
    }

    public static String getScheme() {
        if(TextUtils.isEmpty(scheme)){
            throw new NullPointerException("initConfig method must be called before");
        }
        return scheme;
    }

    public static void setCallbacks(RequestInterceptor callback , UrlOverrideListener intc){
        HybridConfig.messageCallback = callback;
        HybridConfig.interceptor = intc;
    }
}

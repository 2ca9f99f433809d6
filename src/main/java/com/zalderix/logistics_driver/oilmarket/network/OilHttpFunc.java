/*
 * Rx mapping function that logs a raw response body, parses it with the shared Gson into the given
 * type, and unwraps the payload from the HttpResult envelope.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import android.text.TextUtils;

import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.quabevik.core.util.Logger;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

/**
 * 解析返回数据，并取出其中的结果
 */
public class OilHttpFunc<R> implements Function<String, R>{
    private Type mType;
    private String url;

    public OilHttpFunc(Type type, String url) {
        this.mType = type;
        this.url = url;
    }
    /**
     * With this constructor url stays null, so the log line shows url = null.
     */
    public OilHttpFunc(Type type) {
        this.mType = type;
    }

    @Override
    public R apply(String s) {
        Logger.w("HttpFunc", "apply", "url = " + url + "\n" + s);
        // A null or empty body yields null without reaching Gson.
        if (TextUtils.isEmpty(s)){
            return null;
        }
        // mType must describe an HttpResult subtype; otherwise this cast throws
        // ClassCastException.
        return (R) ((HttpResult) HttpMethods.mGson.fromJson(s, mType)).getResult();
    }
}

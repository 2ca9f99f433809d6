/*
 * Turns a raw JSON response string into the payload of an HttpResult envelope, for use as an
 * RxJava map step. The Type given to the constructor must be the full HttpResult<...> type,
 * because the parsed object is cast to HttpResult before its result is taken and cast to R.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import android.text.TextUtils;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.quabevik.core.util.Logger;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

@SuppressWarnings("unchecked")
public class OilResponseMapper<R> implements Function<String, R> {

    private Type type;

    public OilResponseMapper(Type type) {
        this.type = type;
    }

    private String url;

    @Override
    public R apply(String s) {
        Logger.w("HttpFunc", "apply", "url = " + url + "\n" + s);
        // An empty or null body yields null instead of being parsed.
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        // Parsing uses the shared Gson in IHttpMethods; an exception thrown here reaches the
        // subscriber's error consumer.
        return (R) ((HttpResult) IHttpMethods.mGson.fromJson(s, type)).getResult();
    }
}

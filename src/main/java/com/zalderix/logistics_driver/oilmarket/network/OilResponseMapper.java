package com.zalderix.logistics_driver.oilmarket.network;

import android.text.TextUtils;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.quabevik.core.util.f_2;

import j8.o_2;

import java.lang.reflect.Type;

/**
 * Returns the result field of an HttpResult built from the response string. The Type passed in
 * must describe HttpResult<R>, not R. An empty body yields null.
 */
@SuppressWarnings("unchecked")
public class OilResponseMapper<R> implements o_2<String, R> {

    private Type type;

    public OilResponseMapper(Type type) {
        this.type = type;
    }

    private String url;

    @Override
    public R apply(String s) {
        f_2.d("HttpFunc", "apply", "url = " + url + "\n" + s);
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        R result = (R) ((HttpResult) IHttpMethods.mGson.a(s, type)).getResult();
        return result;
    }
}

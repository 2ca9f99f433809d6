package com.zalderix.logistics_driver.oilmarket.network;

import android.text.TextUtils;

import com.zalderix.common.network.IHttpMethods;
import com.zalderix.logistics_driver.oilmarket.entity.UserDefault;
import com.zalderix.logistics_driver.oilmarket.util.OilDataManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the oil-market headers to each oil-market request: "X-Oauth-Username: android" and, once
 * the oil login has stored the user (OilDataManager), its token as "token".
 */
public class OilRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("X-Oauth-Username", "android");
        String token = getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }

    private static String getToken() {
        String oilUser = OilDataManager.getOilUser();
        if (TextUtils.isEmpty(oilUser)) {
            return null;
        }
        UserDefault user = IHttpMethods.mGson.fromJson(oilUser, UserDefault.class);
        return user == null ? null : user.getToken();
    }
}

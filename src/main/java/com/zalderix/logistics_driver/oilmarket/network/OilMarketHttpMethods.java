/*
 * Builds the single Retrofit client that oil-market screens use and exposes its OilOrderApi proxy
 * through getApi. The constructor attaches OilRequestInterceptor to every request, applies the
 * timeouts, resolves paths against NetworkConfig's default URL and stores the client and proxy in
 * the inherited mRetrofit and mApi fields. The holder class makes the constructor run once, on the
 * first getInstance call.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.network.NetworkConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OilMarketHttpMethods extends IHttpMethods<OilOrderApi> {

    private OilMarketHttpMethods() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new OilRequestInterceptor());
        // Connect, read and write each get 40 seconds; a call that stalls longer ends with an
        // error in the Observable.
        builder.connectTimeout(40, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        builder.writeTimeout(40, TimeUnit.SECONDS);
        // Retrofit tries converters in the order added, so the scalars converter handles the
        // String bodies and responses of OilOrderApi as raw text before Gson is consulted.
        mRetrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(NetworkConfig.getDefaultUrl())
                .build();
        // The proxy is created once here; getApi returns the same instance on every call.
        mApi = mRetrofit.create(OilOrderApi.class);
    }

    public static OilMarketHttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public OilOrderApi getApi() {
        return mApi;
    }

    private static class SingletonHolder {
        private static final OilMarketHttpMethods INSTANCE = new OilMarketHttpMethods();
    }
}

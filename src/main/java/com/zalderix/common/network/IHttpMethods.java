package com.zalderix.common.network;

import com.google.gson.Gson;

import retrofit2.Retrofit;

/**
 * Base of the Retrofit holders: each subclass builds its own Retrofit and creates its service
 * interface T from it. mGson is the one Gson the app parses replies and writes request bodies
 * with.
 */
public abstract class IHttpMethods<T> {

    public static final Gson mGson = new Gson();

    protected Retrofit mRetrofit;
    protected T mApi;

    public abstract T getApi();
}

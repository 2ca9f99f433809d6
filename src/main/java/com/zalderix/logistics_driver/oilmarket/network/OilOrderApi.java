/*
 * Generic endpoint interface: each method takes its path through @Url, resolved against the
 * Retrofit base URL, and emits the raw response body as a String for callers to parse, usually
 * with OilResponseMapper.
 */
package com.zalderix.logistics_driver.oilmarket.network;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface OilOrderApi {

    @GET()
    Observable<String> get(@Url String url, @QueryMap HashMap<String, Object> options);

    @FormUrlEncoded
    @POST()
    Observable<String> post(@Url String url, @FieldMap HashMap<String, Object> options);

    /**
     * The body string goes out unchanged through the scalars converter, so callers pass JSON they
     * have already serialized.
     */
    @POST()
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<String> postBody(@Url String url, @Body String body);

    /**
     * The string body is sent as is under a form-urlencoded content type, so callers pass it
     * already encoded.
     */
    @PUT()
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<String> put(@Url String url, @Body String body);

    @DELETE()
    @Headers({"Content-Type: application/x-www-form-urlencoded", "Accept: application/json"})
    Observable<String> delete(@Url String url);
}

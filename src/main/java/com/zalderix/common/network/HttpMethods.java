package com.zalderix.common.network;

import android.text.TextUtils;

import com.zalderix.common.utils.LogUtil;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The app's default Retrofit holder. Paths are resolved against the default platform's API url
 * (an absolute url, such as an sso one, is used as it is), every reply is handed back as the raw
 * string, and each request carries the app's headers: "X-Oauth-Username: android", "app_version"
 * and, for platforms that need it, the user's token as "app_token".
 */
public class HttpMethods extends IHttpMethods<HttpMethods.Api> {

    private static final String TAG = "HttpMethods";
    private static final int TIMEOUT_SECONDS = 30;

    private HttpMethods() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        // Scalars first, so String bodies and replies are passed through rather than read as JSON.
        mRetrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(NetworkConfig.getDefaultUrl())
                .build();
        mApi = new Api(mRetrofit.create(Service.class));
    }

    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public Api getApi() {
        return mApi;
    }

    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    private static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header("X-Oauth-Username", "android");
            String version = NetworkConfig.getAppVersion();
            if (!TextUtils.isEmpty(version)) {
                builder.header("app_version", version);
            }
            String token = NetworkConfig.getToken();
            if (!TextUtils.isEmpty(token) && NetworkConfig.needToken(request.url().toString())) {
                builder.header("app_token", token);
            }
            Response response = chain.proceed(builder.build());
            if (NetworkConfig.isDebug()) {
                LogUtil.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
            }
            return response;
        }
    }

    /**
     * What getApi() hands out: one method per verb, each taking the url per call. Bodies are JSON
     * strings the callers build with mGson; post sends the map as a form, get as the query. Maps of
     * any key and value types are taken; entries with a null value are left out, as Retrofit sends
     * none. uploadImage posts one file to the image service, whose reply's data is the stored
     * image's key.
     */
    public static final class Api {

        private final Service service;

        Api(Service service) {
            this.service = service;
        }

        public Observable<String> get(String url, Map params) {
            return service.get(url, toParams(params));
        }

        public Observable<String> post(String url, Map params) {
            return service.post(url, toParams(params));
        }

        public Observable<String> postBody(String url, String body) {
            return service.postBody(url, body);
        }

        public Observable<String> postBody(String url) {
            return service.postBody(url);
        }

        public Observable<String> put(String url, String body) {
            return service.put(url, body);
        }

        public Observable<String> put(String url) {
            return service.put(url);
        }

        public Observable<String> delete(String url, String body) {
            return service.delete(url, body);
        }

        public Observable<String> delete(String url) {
            return service.delete(url);
        }

        public Observable<String> patch(String url, String body) {
            return service.patch(url, body);
        }

        public Observable<String> patch(String url) {
            return service.patch(url);
        }

        public Observable<String> uploadImage(MultipartBody.Part file) {
            return service.uploadImage(file);
        }

        private static Map<String, Object> toParams(Map<?, ?> params) {
            Map<String, Object> result = new LinkedHashMap<>();
            if (params != null) {
                for (Map.Entry<?, ?> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        result.put(String.valueOf(entry.getKey()), entry.getValue());
                    }
                }
            }
            return result;
        }
    }

    interface Service {

        @GET
        Observable<String> get(@Url String url, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<String> post(@Url String url, @FieldMap Map<String, Object> params);

        @POST
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        Observable<String> postBody(@Url String url, @Body String body);

        @POST
        @Headers("Accept: application/json")
        Observable<String> postBody(@Url String url);

        @PUT
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        Observable<String> put(@Url String url, @Body String body);

        @PUT
        @Headers("Accept: application/json")
        Observable<String> put(@Url String url);

        @HTTP(method = "DELETE", hasBody = true)
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        Observable<String> delete(@Url String url, @Body String body);

        @HTTP(method = "DELETE")
        @Headers("Accept: application/json")
        Observable<String> delete(@Url String url);

        @HTTP(method = "PATCH", hasBody = true)
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        Observable<String> patch(@Url String url, @Body String body);

        @HTTP(method = "PATCH", hasBody = true)
        @Headers("Accept: application/json")
        Observable<String> patch(@Url String url);

        @Multipart
        @POST("v1/image")
        Observable<String> uploadImage(@Part MultipartBody.Part file);
    }
}

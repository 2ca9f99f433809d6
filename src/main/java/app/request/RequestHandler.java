/*
 * Turns a request bean from the hybrid JavaScript bridge into an RxJava Observable for the
 * matching HTTP call. The URL joins the API base for the bean's platform with its path, and the
 * JSON params become a map, or an empty map if parsing fails. The method string picks the HTTP
 * verb. A plain "post" to the "sso" platform first fetches the server timestamp, then posts the
 * params wrapped together with a sign code built from that timestamp. Unrecognised methods give
 * null.
 */
package app.request;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.IHttpMethods;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.hybrid.HybridConfig;
import com.zalderix.passport.encryption.SignCodeUtil;
import com.zalderix.passport.entity.PassportTimestampEntity;

import hybrid.HybridJsBridge;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import bean.RequestBean;

import io.reactivex.functions.Function;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class RequestHandler implements HybridJsBridge.RequestInterceptor {
    private static final String TAG = "v1.a";

    @Override
    public Observable intercept(RequestBean page) {
        String apiPlatform = NetworkConfig.getApiPlatform(page.getPlatform());
        String url = StringUtil.buildUrl(apiPlatform, page.getPath());
        // Starts as null and is always reassigned in either the try or the catch below.
        HashMap params = null;
        try {
            params = MapUtil.jsonToMap(page.getParams());
        } catch (JSONException e) {
            e.printStackTrace();
            params = MapUtil.newMap();
        }
        // A switch on a String throws NullPointerException if getMethod() returns null.
        switch (page.getMethod()) {
            case "post-form":
                // "post-form" hands the map to post as-is, while "post" below serialises it to a
                // JSON body.
                return HttpMethods.getInstance().getApi().post(url, params);
            case "post":
                if ("sso".equals(page.getPlatform())) {
                    // SSO requests are signed with the server timestamp, so fetch it first
                    return HttpMethods.getInstance().getApi().post(SsoApiPaths.timestampUrl, MapUtil.newMap())
                            .map(new Function<String, PassportTimestampEntity>() {
                                @Override
                                public PassportTimestampEntity apply(String s) throws Exception {
                                    // The anonymous TypeToken keeps the generic
                                    // HttpResult<PassportTimestampEntity> type, so Gson can fill
                                    // in the nested result.
                                    HttpResult<PassportTimestampEntity> result = IHttpMethods.mGson.fromJson(s,
                                            new TypeToken<HttpResult<PassportTimestampEntity>>() {}.getType());
                                    PlatformWraper.PlatformCode platformCode = NetworkConfig.getPlatformCode("sso");
                                    // Success is judged against the SSO platform's own result
                                    // codes, not the defaults.
                                    result.initCode(platformCode.getSuccess(), platformCode.getNoToken(), platformCode.getErrorToken());
                                    if (!result.isSuccess()) {
                                        // Throwing here makes the Observable emit an error, so the
                                        // signed request in flatMap is never sent.
                                        throw new ApiException(result.getCode(), result.getMsg());
                                    }
                                    return result.getResult();
                                }
                            })
                            .flatMap(new Function<PassportTimestampEntity, ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> apply(PassportTimestampEntity entity) throws Exception {
                                    LogUtil.d(TAG, entity.toString());
                                    try {
                                        JSONObject object = new JSONObject();
                                        // The raw params are re-parsed into a JSONObject and
                                        // nested under "params" rather than sent at the top level.
                                        object.put("params", new JSONObject(page.getParams().toString()));
                                        // The signing secret is chosen by the app-wide
                                        // HybridConfig platform, not by the bean's platform, which
                                        // is always "sso" on this path.
                                        switch (HybridConfig.getPlatform()) {
                                            case "trade":
                                                object.put("signCode",
                                                        SignCodeUtil.getSignCode(SignCodeUtil.PlatformSecret.PLATFORM_TRADE,
                                                                new Date(entity.getTimestamp())));
                                                break;
                                            case "purchase":
                                                object.put("signCode",
                                                        SignCodeUtil.getSignCode(SignCodeUtil.PlatformSecret.PLATFORM_PURCHASE,
                                                                new Date(entity.getTimestamp())));
                                                break;
                                            default:
                                                // Any other HybridConfig platform cannot be signed;
                                                // the catch below prints and rethrows this, so the
                                                // Observable errors.
                                                throw new IllegalArgumentException("no signCode, you should add a type in PlatformSecret");
                                        }
                                        // The final body is a JSON object with the keys "params"
                                        // and "signCode".
                                        return HttpMethods.getInstance().getApi().postBody(url, object.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        throw e;
                                    }
                                }
                            });
                }
                // Non-SSO "post" sends the params map serialised by Gson as the request body.
                return HttpMethods.getInstance().getApi().postBody(url, IHttpMethods.mGson.toJson(params));
            case "delete":
                // For delete, patch and put, an empty map selects the overload without a body
                // instead of sending "{}".
                if (params != null && !params.isEmpty()) {
                    return HttpMethods.getInstance().getApi().delete(url, IHttpMethods.mGson.toJson(params));
                } else {
                    return HttpMethods.getInstance().getApi().delete(url);
                }
            case "patch":
                if (params != null && !params.isEmpty()) {
                    return HttpMethods.getInstance().getApi().patch(url, IHttpMethods.mGson.toJson(params));
                } else {
                    return HttpMethods.getInstance().getApi().patch(url);
                }
            case "put":
                if (params != null && !params.isEmpty()) {
                    return HttpMethods.getInstance().getApi().put(url, IHttpMethods.mGson.toJson(params));
                } else {
                    return HttpMethods.getInstance().getApi().put(url);
                }
            case "get":
                // "get" passes the map unserialised, as "post-form" does.
                return HttpMethods.getInstance().getApi().get(url, params);
        }

        // Any method string not matched above, such as an upper-case variant, returns null, which
        // callers must handle.
        return null;
    }
}

/*
 * Builds the Observable for a request that arrives over the hybrid JS bridge. The URL comes from
 * the request's platform and path, the params are parsed into a map, and the method string then
 * picks an API call. Most methods pass that map along as it is or as a Gson JSON body. A post to
 * the sso platform first fetches the server timestamp, then posts the raw params wrapped with a
 * signCode built from that timestamp and the app's hybrid platform. Nothing is subscribed here, so
 * no request goes out until the caller subscribes.
 */
package com.zalderix.passport.core;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.hybrid.HybridConfig;
import hybrid.HybridJsBridge;
import bean.RequestBean;
import com.zalderix.passport.encryption.SignCodeUtil;
import com.zalderix.passport.entity.PassportTimestampEntity;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a RequestBean from the hybrid JS bridge into an HTTP call on the base URL of the request's
 * platform. The method string picks the verb, and an unmatched method returns null.
 */
public class PassportRequestProtocal implements HybridJsBridge.RequestInterceptor {
    private static final String TAG=PassportRequestProtocal.class.getName();
    @Override
    public Observable intercept(final RequestBean h5Request) {
        String baseUrl= NetworkConfig.getApiPlatform(h5Request.getPlatform());
        final String url= StringUtil.buildUrl(baseUrl,h5Request.getPath());
        // A raw HashMap shared by every branch below.
        HashMap hashMap;
        try {
            // Params that are not valid JSON fall back to MapUtil.newMap() so the request is still
            // sent.
            hashMap= MapUtil.jsonToMap(h5Request.getParams());
        } catch (JSONException e) {
            e.printStackTrace();
            hashMap=MapUtil.newMap();
        }
        Observable observable=null;
        // The match is exact and case-sensitive, so "POST" or "Get" gets no call. A null method
        // makes the switch throw NullPointerException.
        switch (h5Request.getMethod()){
            case "post":
                // sso requests are signed with the server timestamp
                if ("sso".equals(h5Request.getPlatform()))
                    observable=HttpMethods.getInstance().getApi().post(PassportService.TIMESTAMP,MapUtil.newMap())
                            .map(new Function<String, PassportTimestampEntity>() {
                                @Override
                                public PassportTimestampEntity apply(String s) throws Exception {
                                    // Success is judged with the sso platform's codes. A failing
                                    // result becomes an ApiException, which ends the stream with
                                    // an error and skips the second request.
                                    HttpResult<PassportTimestampEntity> result=HttpMethods.mGson.fromJson(s,new TypeToken<HttpResult<PassportTimestampEntity>>(){}.getType());
                                    PlatformWraper.PlatformCode platformCode=NetworkConfig.getPlatformCode("sso");
                                    result.initCode(platformCode.getSuccess(),platformCode.getNoToken(),platformCode.getErrorToken());
                                    if(!result.isSuccess()){
                                        throw new ApiException(result.getCode(),result.getMsg());
                                    }
                                    return result.getResult();
                                }
                            })
                            .flatMap(new Function<PassportTimestampEntity, ObservableSource<String>>() {
                                @Override
                                public ObservableSource<String> apply(PassportTimestampEntity entity) throws Exception {
                                    LogUtil.e(TAG,entity.toString());
                                    try {
                                        JSONObject params = new JSONObject();
                                        // Parsed again from the raw params, not from hashMap. So
                                        // params that are not valid JSON end this branch with an
                                        // error instead of using the empty-map fallback.
                                        JSONObject js = new JSONObject(h5Request.getParams().toString());
                                        params.put("params", js);
                                        // Chosen by the app's own hybrid platform, not by the
                                        // request's platform. Any value other than trade or
                                        // purchase throws here, and the catch below turns it into
                                        // an error emission for the subscriber.
                                        switch (HybridConfig.getPlatform()){
                                            case "trade":
                                                params.put("signCode", SignCodeUtil.getSignCode(SignCodeUtil.PlatformSecret.PLATFORM_TRADE, new Date(entity.getTimestamp())));
                                                break;
                                            case "purchase":
                                                params.put("signCode", SignCodeUtil.getSignCode(SignCodeUtil.PlatformSecret.PLATFORM_PURCHASE, new Date(entity.getTimestamp())));
                                                break;
                                                default:
                                                    throw new IllegalArgumentException("no signCode, you should add a type in PlatformSecret");
                                        }
                                        return HttpMethods.getInstance().getApi().postBody(url, params.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        return Observable.<String>error(e);
                                    }
                                }
                            });
                else
                    observable=HttpMethods.getInstance().getApi().postBody(url,HttpMethods.mGson.toJson(hashMap));
                break;
            case "get":
                // get and post-form pass the map to the API as it is, while the body methods
                // serialise it with Gson first.
                observable=HttpMethods.getInstance().getApi().get(url,hashMap);
                break;
            case "put":
                // An empty map picks the overload with no body, so "{}" is never sent. The same
                // rule applies to delete and patch.
                if (hashMap!=null && !hashMap.isEmpty())
                    observable=HttpMethods.getInstance().getApi().put(url,HttpMethods.mGson.toJson(hashMap));
                else
                    observable=HttpMethods.getInstance().getApi().put(url);
                break;
            case "delete":
                if (hashMap!=null && !hashMap.isEmpty())
                    observable=HttpMethods.getInstance().getApi().delete(url,HttpMethods.mGson.toJson(hashMap));
                else
                    observable=HttpMethods.getInstance().getApi().delete(url);
                break;
            case "patch":
                if (hashMap!=null && !hashMap.isEmpty())
                    observable=HttpMethods.getInstance().getApi().patch(url,HttpMethods.mGson.toJson(hashMap));
                else
                    observable=HttpMethods.getInstance().getApi().patch(url);
                break;
            case "post-form":
                observable=HttpMethods.getInstance().getApi().post(url,hashMap);
                break;
        }
        // No subscribeOn or observeOn is applied here, unlike PassportService.logout, so the
        // caller chooses the threads.
        return observable;
    }


}

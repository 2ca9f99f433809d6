/*
 * Calls the sso platform's passport endpoints. checkUpdate compares the remote versions of hybrid
 * packages with those cached on the device and asks HybridService to update stale ones. logout
 * posts a signed token logout. Both parse responses into HttpResult, judge success with the sso
 * platform's codes, and turn failures into ApiException. The endpoint URLs are static finals
 * computed once when the class loads, so NetworkConfig must already know the sso base URL by then;
 * reading TIMESTAMP from PassportRequestProtocal also loads this class.
 */
package com.zalderix.passport.core;

import android.content.Context;
import android.text.TextUtils;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;
import com.zalderix.common.utils.PermissionStore;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.common.utils.StringUtil;
import com.zalderix.hybrid.HybridConfig;
import com.zalderix.hybrid.core.HybridService;
import com.zalderix.passport.encryption.SignCodeUtil;
import com.zalderix.passport.entity.PassportTimestampEntity;
import com.zalderix.passport.entity.PassportVersionEntity;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class PassportService {
    private static final String TAG = PassportService.class.getName();
    /**
     * Read once when the class initialises, so later changes to the sso base URL never reach
     * VERSION, TIMESTAMP or LOGOUT.
     */
    private static final String BASEURL = NetworkConfig.getApiPlatform("sso");
    public static final String VERSION =StringUtil.buildUrl(BASEURL, "v1/mobile/get/sdk/dynamic/version");
    public static final String TIMESTAMP =StringUtil.buildUrl(BASEURL, "v1/mobile/get/server/timestamp");
    public static final String LOGOUT =StringUtil.buildUrl(BASEURL, "v1/mobile/user/logout/token");

    /**
     * Subscribes at once and drops the Disposable, so the check cannot be cancelled from outside.
     * Any error, including a failed result code, is only logged.
     */
    public static void checkUpdate(final Context context) {
        HttpMethods.getInstance().getApi().post(VERSION, MapUtil.newMap())
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<PassportVersionEntity>>() {
                    @Override
                    public List<PassportVersionEntity> apply(String s) throws Exception {
                        HttpResult<List<PassportVersionEntity>> result=HttpMethods.mGson.fromJson(s,new TypeToken<HttpResult<List<PassportVersionEntity>>>(){}.getType());
                        PlatformWraper.PlatformCode platformCode=NetworkConfig.getPlatformCode("sso");
                        result.initCode(platformCode.getSuccess(),platformCode.getNoToken(),platformCode.getErrorToken());
                        if(!result.isSuccess()){
                            throw new ApiException(result.getCode(),result.getMsg());
                        }
                        // A null list here ends the stream with an error, since RxJava does not
                        // allow map to return null. The error consumer then logs it.
                        return result.getResult();
                    }
                })
                .flatMap(new Function<List<PassportVersionEntity>, ObservableSource<PassportVersionEntity>>() {
                    @Override
                    public ObservableSource<PassportVersionEntity> apply(List<PassportVersionEntity> response) {
                        // Flattens the list so that each package entry is checked on its own.
                        return Observable.fromIterable(response);
                    }
                }).subscribe(new Consumer<PassportVersionEntity>() {
            @Override
            public void accept(PassportVersionEntity entity) throws Exception {
                LogUtil.e(TAG,entity.toString());
                String key = entity.getKey();
                String version = entity.getVersion();
                // The key names the cache entries in PermissionStore, so an entry without a key
                // cannot be compared and is skipped.
                if (key == null) return;
                String url = entity.getUrl();
                String local_version = PermissionStore.get(context).getAsString(key);
                // A null remote version always triggers an update. Otherwise an update runs when
                // the version cached under key, or the url cached under key + "_url", differs.
                if (version == null || !version.equals(local_version)) {
                    HybridService.update(context, key, version, url);
                    return;
                }
                // Reached only when the versions match. For key "home" with versions "3" and "3",
                // the update still runs if the cached "home_url" is empty or differs from url.
                String local_url = PermissionStore.get(context).getAsString(key + "_url");
                if (TextUtils.isEmpty(local_url) || !local_url.equals(url)) {
                    HybridService.update(context, key, version, url);
                    return;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtil.e(TAG,throwable.toString());
            }
        });
    }

    /**
     * Returns a cold Observable, so nothing is sent until the caller subscribes. It fetches the
     * server timestamp first, then posts {"params":{"token":token},"signCode":...} to LOGOUT. The
     * work runs on the io scheduler, and results arrive on the Android main thread.
     */
    public static Observable<String> logout(final Context context,final String token) {
        return HttpMethods.getInstance().getApi().post(TIMESTAMP,MapUtil.newMap())
                .map(new Function<String, PassportTimestampEntity>() {
                    @Override
                    public PassportTimestampEntity apply(String s) throws Exception {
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
                            JSONObject js = new JSONObject();
                            js.put("token", token);
                            params.put("params", js);
                            // Uses the same platform choice as the sso post in
                            // PassportRequestProtocal. A platform other than trade or purchase is
                            // caught below and reaches the subscriber as an error.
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
                            return HttpMethods.getInstance().getApi().postBody(LOGOUT, params.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                            return Observable.error(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

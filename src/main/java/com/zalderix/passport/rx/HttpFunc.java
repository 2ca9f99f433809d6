package com.zalderix.passport.rx;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.network.HttpMethods;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.network.NetworkConfig;
import com.zalderix.common.network.PlatformWraper;

import callback.TokenCallback;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

/**
 * Unwraps a reply of the default platform: parses the string into the HttpResult type given, judges
 * it with that platform's codes, hands every parsed result to the token callback (which logs the
 * user out when the server rejects the token), fails with ApiException(code, message) unless the
 * code is the success code, and returns the envelope's data. An empty reply, or a success without
 * data, makes the map step fail with a NullPointerException (RxJava allows no null values).
 */
public class HttpFunc<R> implements Function<String, R> {

    private static TokenCallback tokenCallback;

    private final Type mType;

    public HttpFunc(Type type) {
        this.mType = type;
    }

    public static void init(TokenCallback callback) {
        tokenCallback = callback;
    }

    @Override
    public R apply(String s) throws Exception {
        // An empty reply parses to null and fails below, like a success without data.
        HttpResult<R> result = HttpMethods.mGson.fromJson(s, mType);
        String platform = NetworkConfig.getDefaultPlatform();
        PlatformWraper.PlatformCode code = NetworkConfig.getPlatformCode(platform);
        if (code != null) {
            result.initCode(code.getSuccess(), code.getNoToken(), code.getErrorToken());
        }
        if (tokenCallback != null) {
            tokenCallback.onResult(platform, result);
        }
        if (!result.isSuccess()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getResult();
    }
}

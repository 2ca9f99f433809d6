// Stand-in for the hdgq location platform SDK's start-up (not served by any registry). The SDK
// authenticates the app with the national freight platform, a server that can't be had here, so
// init always reports a failure with a clear message and no locations.
package com.hdgq.locationlib;

import android.content.Context;
import android.text.TextUtils;

import callback.LocationCallback;

public class LocationSdk {

    public static void init(Context context, String packageName, String appSecurity, String appId,
                            String environment, LocationCallback callback) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity)) {
            callback.onFailure("location platform: app id and security are required", null);
            return;
        }
        a_2.a(context);
        callback.onFailure("location platform unreachable: " + packageName + " (" + environment
                + ") was not authenticated", null);
    }
}

// Stand-in for Umeng's common SDK configuration (not served by any registry). Keeps the app key,
// channel, device type and push secret in memory; init before preInit is reported in the log.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UMConfigure";

    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;
    private static boolean preInitDone;
    private static boolean initDone;
    private static boolean logEnabled;

    public static synchronized void preInit(Context context, String key, String channelName) {
        appKey = key;
        channel = channelName;
        preInitDone = true;
        log("preInit key=" + key + " channel=" + channelName);
    }

    public static synchronized void init(Context context, String key, String channelName, int type, String secret) {
        if (!preInitDone) {
            Log.w(TAG, "init called before preInit");
        }
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initDone = true;
        log("init key=" + appKey + " channel=" + channel + " deviceType=" + deviceType
                + " pushSecret set=" + (pushSecret != null));
    }

    public static synchronized void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    private static void log(String message) {
        if (logEnabled) {
            Log.i(TAG, message);
        }
    }
}

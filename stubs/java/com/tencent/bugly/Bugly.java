/*
 * Stand-in for the Bugly crash-report and upgrade SDK. The served one reports to Tencent's
 * servers, which these machines must not and cannot reach, so this keeps the settings it is given
 * and reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    private static String appId;
    private static boolean debug;

    public static synchronized void init(Context context, String appId, boolean isDebug) {
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }
}

// Stand-in for the Umeng/Agoo Xiaomi push channel registrar (not served by any registry). No vendor
// push service here: register only records that it was asked, with which app id.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

public class MiPushRegistar {

    private static String requestedAppId;

    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
        requestedAppId = appId;
        Log.i("MiPushRegistar", "Xiaomi push channel requested for " + appId + "; no vendor service here");
    }
}

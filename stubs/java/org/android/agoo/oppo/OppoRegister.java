// Stand-in for the Umeng/Agoo OPPO push channel registrar (not served by any registry). No vendor
// push service here: register only records that it was asked, with which app key.
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    private static String requestedAppKey;

    public static void register(Context context, String appKey, String appSecret) {
        requestedAppKey = appKey;
        Log.i("OppoRegister", "OPPO push channel requested for " + appKey + "; no vendor service here");
    }
}

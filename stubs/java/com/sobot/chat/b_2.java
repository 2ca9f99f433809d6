// Stand-in for the Sobot customer-service chat SDK's entry point (not served by any registry).
// There is no chat server here: init only keeps the app key and partner id that it was given;
// no chat can be opened.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

public class b_2 {

    private static String appKey;
    private static String partnerId;

    /** Initialises the SDK with the app key and the partner (user) id. */
    public static synchronized void a(Context context, String key, String partner) {
        appKey = key;
        partnerId = partner;
        Log.i("SobotChat", "initialised for app key " + appKey + ", partner " + partnerId
                + "; no chat server here");
    }
}

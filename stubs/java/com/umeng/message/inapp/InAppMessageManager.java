// Stand-in for Umeng in-app messages (not served by any registry). No message server: it only
// keeps the debug-mode setting.
package com.umeng.message.inapp;

import android.content.Context;
import android.util.Log;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    private boolean debugMode;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debug) {
        debugMode = debug;
        Log.d("InAppMessageManager", "debug mode " + debugMode);
    }
}

// Stand-in for the Pangle ad SDK (not served by any registry). An ad service is not rebuilt: no ads
// are loaded or shown; the SDK only keeps the latest configuration it was given.
package com.bytedance.sdk.openadsdk;

import android.util.Log;

public class TTAdSdk {

    private static TTAdConfig config;

    public static synchronized void updateAdConfig(TTAdConfig newConfig) {
        config = newConfig;
        Log.i("TTAdSdk", "ad config updated: " + config.getData() + " (no ads here)");
    }
}

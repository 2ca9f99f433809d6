package com.zalderix.logistics_driver.utils;

import android.content.Context;

/**
 * Start-up of the helpers that may only run once the user has accepted the agreement. On later
 * launches Application.onCreate does the same before any page opens; on the first launch
 * Application.initSdks calls this after the agreement dialog's OK.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Hands the application context to the location platform, which the main page's location
     * reporting uses.
     */
    public static void init(Context context) {
        com.hdgq.locationlib.a_2.a(context);
    }
}

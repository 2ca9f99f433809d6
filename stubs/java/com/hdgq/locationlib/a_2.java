// Stand-in for the hdgq location platform SDK's application hook (not served by any registry):
// keeps the application context for the platform calls that follow.
package com.hdgq.locationlib;

import android.content.Context;

public class a_2 {

    private static Context appContext;

    public static synchronized void a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}

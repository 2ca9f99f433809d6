// Stand-in for the Umeng/Agoo vivo push channel registrar (not served by any registry). No vendor
// push service here: register only records that it was asked.
package org.android.agoo.vivo;

import android.content.Context;
import android.util.Log;

public class VivoRegister {

    private static boolean requested;

    public static void register(Context context) {
        requested = true;
        Log.i("VivoRegister", "vivo push channel requested; no vendor service here");
    }
}

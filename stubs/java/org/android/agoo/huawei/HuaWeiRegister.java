// Stand-in for the Umeng/Agoo Huawei push channel registrar (not served by any registry). No vendor
// push service here: register only records that it was asked.
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

public class HuaWeiRegister {

    private static boolean requested;

    public static void register(Context context) {
        requested = true;
        Log.i("HuaWeiRegister", "Huawei push channel requested; no vendor service here");
    }
}

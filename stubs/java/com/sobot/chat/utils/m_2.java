// Stand-in for the Sobot chat SDK's log helper (not served by any registry): writes to the log.
package com.sobot.chat.utils;

import android.util.Log;

public class m_2 {

    /** Logs an error message (a null message is logged as "null"). */
    public static void b(String message) {
        Log.e("SobotChat", String.valueOf(message));
    }
}

// Stand-in for the Sobot chat SDK's resource helper (not served by any registry): looks resources
// up by type and name in the app's own package.
package com.sobot.chat.utils;

import android.content.Context;

public class q_2 {

    /** Resource id of the given type ("id", "layout", "drawable", ...) and name; 0 if absent. */
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** String resource of the given name; "" if absent. */
    public static String i(Context context, String name) {
        int id = a(context, "string", name);
        return id == 0 ? "" : context.getResources().getString(id);
    }
}

package com.quabevik.core.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts with the application context, so a finishing activity does not leak.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration {@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}
     */
    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }

    /**
     * Shows a short toast of the string resource at the given gravity.
     */
    public static void show(Context context, int textRes, int gravity) {
        Toast toast = Toast.makeText(context.getApplicationContext(), textRes, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}

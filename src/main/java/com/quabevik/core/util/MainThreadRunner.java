package com.quabevik.core.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread through one handler bound to the main looper.
 */
public final class MainThreadRunner {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void post(Runnable task) {
        HANDLER.post(task);
    }

    public static void postDelayed(long delayMillis, Runnable task) {
        HANDLER.postDelayed(task, delayMillis);
    }
}

package com.zalderix.logistics_driver;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Drops what another thread posts to the main thread between two tests (robolectric.properties
 * registers it). Robolectric leaves a test's timers and requests running after it ends; their late
 * posts would run while the next test is set up, before its application exists, and fail there (a
 * text layout, say, asks for the application). Until that application is made, only a previous
 * test's work can post from another thread.
 */
@Implements(Handler.class)
public class PreviousTestPosts {
    @RealObject
    private Handler handler;

    @Implementation
    protected boolean sendMessageAtTime(Message message, long uptimeMillis) {
        Looper main = Looper.getMainLooper();
        if (RuntimeEnvironment.application == null && handler.getLooper() == main
                && Thread.currentThread() != main.getThread()) {
            return false;
        }
        return reflector(HandlerReflector.class, handler).sendMessageAtTime(message, uptimeMillis);
    }

    @ForType(Handler.class)
    interface HandlerReflector {
        @Direct
        boolean sendMessageAtTime(Message message, long uptimeMillis);
    }
}

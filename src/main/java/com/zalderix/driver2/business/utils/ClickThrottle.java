package com.zalderix.driver2.business.utils;

import android.os.SystemClock;

import aspect.SingleClickAspect;

/**
 * Drops a repeated tap on a bill button, with the same rule as {@link aspect.SingleClick}: a
 * second tap within 500 ms of the last accepted one is too fast. The last accepted tap is kept in
 * the shared {@link SingleClickAspect}, under this class's key.
 */
public final class ClickThrottle {

    private static final long DURATION = 500;
    private static final String KEY = ClickThrottle.class.getName();

    private ClickThrottle() {
    }

    /**
     * @return true when this tap comes too soon after the last accepted one and should be dropped;
     * otherwise the tap is recorded and false is returned
     */
    public static boolean isFastClick() {
        SingleClickAspect aspect = SingleClickAspect.aspectOf();
        long now = SystemClock.uptimeMillis();
        if (now - SingleClickAspect.getLastClickTime(aspect) < DURATION
                && KEY.equals(SingleClickAspect.getLastClickKey(aspect))) {
            return true;
        }
        SingleClickAspect.setLastClickKey(aspect, KEY);
        SingleClickAspect.setLastClickTime(aspect, now);
        return false;
    }
}

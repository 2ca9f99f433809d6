// Stand-in for Umeng analytics (not served by any registry). No network: page and session events
// (with page durations) are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {

    /**
     * This stub has only AUTO; Umeng's PageMode also offers MANUAL and other modes.
     */
    public enum PageMode {
        AUTO
    }

    private static final String TAG = "MobclickAgent";

    private static PageMode pageMode;
    private static final Map<String, Long> pageStarts = new HashMap<>();

    public static synchronized void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
        record("pageMode " + mode);
    }

    public static synchronized void onPageStart(String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
        record("pageStart " + page);
    }

    public static synchronized void onPageEnd(String page) {
        Long start = pageStarts.remove(page);
        record(start == null ? "pageEnd " + page + " (never started)"
                : "pageEnd " + page + " after " + (SystemClock.elapsedRealtime() - start) + " ms");
    }

    public static synchronized void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName() + " (mode " + pageMode + ")");
    }

    public static synchronized void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    private static void record(String event) {
        Log.d(TAG, event);
    }
}

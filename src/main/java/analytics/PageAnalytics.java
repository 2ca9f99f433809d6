package analytics;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics of the app's own screens, kept by the analytics SDK (MobclickAgent).
 */
public final class PageAnalytics {

    private static final String TAG = "PageAnalytics";

    private PageAnalytics() {
    }

    /**
     * Records how the app was started: from the launcher (no uri) or from a link.
     */
    public static void trackLaunch(Uri uri) {
        Log.i(TAG, uri == null ? "launch from launcher" : "launch from link " + uri);
    }

    /**
     * Records that the screen came to the front.
     */
    public static void trackResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }
}

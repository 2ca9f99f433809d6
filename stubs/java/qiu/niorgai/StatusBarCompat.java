// Stand-in for qiu.niorgai.StatusBarCompat (status bar helper, not served by any registry): sets
// the window's status bar colour.
package qiu.niorgai;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarCompat {

    /** Gives the status bar the colour color. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Gives the status bar the colour color under a black mask of the given alpha (0..255), as a
     * dimming mask over the page's header looks.
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        float keep = 1f - Math.max(0, Math.min(255, alpha)) / 255f;
        setStatusBarColor(activity, Color.argb(Color.alpha(color), Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep), Math.round(Color.blue(color) * keep)));
    }
}

/*
 * Bridges an activity to Glide: a memory callback hands the system's trim and low-memory signals
 * to Glide's cache for the given context, a stop flag pauses or resumes the activity's Glide
 * requests, and with builds an ImageRequest for a context.
 */
package activity;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;

import component.ActivityComponent;
import image.ImageRequest;

/**
 * The activity component of every page: images are loaded with Glide, whose requests pause while
 * the activity is stopped and whose memory cache follows the system's memory callbacks.
 */
public class DefaultActivityComponent implements ActivityComponent {

    private final Activity activity;

    public DefaultActivityComponent(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ComponentCallbacks2 getMemoryHandler(final Context context) {
        return new ComponentCallbacks2() {
            @Override
            public void onTrimMemory(int level) {
                // Glide decides how much of its cache to release from the trim level it is given.
                Glide.get(context).trimMemory(level);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
            }

            @Override
            public void onLowMemory() {
                Glide.get(context).clearMemory();
            }
        };
    }

    @Override
    public void setStopped(boolean stopped) {
        // Glide.with rejects a destroyed activity, so a stop or start signal that arrives after
        // destruction is dropped.
        if (activity.isDestroyed()) {
            return;
        }
        if (stopped) {
            Glide.with(activity).pauseRequests();
        } else {
            Glide.with(activity).resumeRequests();
        }
    }

    @Override
    public ImageRequest with(Context context) {
        return new ImageRequest(context);
    }
}

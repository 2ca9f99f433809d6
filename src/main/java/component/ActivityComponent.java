package component;

import android.content.ComponentCallbacks2;
import android.content.Context;

import image.ImageRequest;

/**
 * Services an activity shares with its fragments: image loading, memory trimming, and pausing
 * image requests while the activity is stopped.
 */
public interface ActivityComponent {

    /**
     * @return what the activity's low-memory and trim-memory callbacks are handed to
     */
    ComponentCallbacks2 getMemoryHandler(Context context);

    void setStopped(boolean stopped);

    ImageRequest with(Context context);
}

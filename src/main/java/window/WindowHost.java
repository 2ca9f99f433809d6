package window;

import android.view.View;

/**
 * The content area of a page, where full-size views are laid over the page under a tag.
 */
public interface WindowHost {

    /**
     * Lays the view over the content, replacing the one shown under the same tag.
     */
    void showOverlay(String tag, View view);

    void removeOverlay(String tag);
}

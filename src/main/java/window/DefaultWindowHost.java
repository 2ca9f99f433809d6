package window;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays overlays over a window's content view (android.R.id.content), or over the given root when
 * it has none. Overlays are found again by their tag, so a new host over the same window sees the
 * overlays of an earlier one.
 */
public class DefaultWindowHost implements WindowHost {

    private final ViewGroup container;

    public DefaultWindowHost(ViewGroup root) {
        View content = root.findViewById(android.R.id.content);
        this.container = content instanceof ViewGroup ? (ViewGroup) content : root;
    }

    @Override
    public void showOverlay(String tag, View view) {
        removeOverlay(tag);
        view.setTag(tag);
        // Overlays take the touches, so the page below cannot be used while one shows.
        view.setClickable(true);
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeOverlay(String tag) {
        View old = container.findViewWithTag(tag);
        if (old != null && old.getParent() instanceof ViewGroup) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
    }
}

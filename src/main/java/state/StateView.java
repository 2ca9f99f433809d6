package state;

import android.content.Context;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.utils.ErrorHandler;

import window.WindowHost;

/**
 * Shows the page's error state: it ends a page loading that still covers the page, tells the
 * user what went wrong and reports the new state to the owner.
 */
public class StateView {

    /**
     * The state reported to {@link StateViewOwner#onStateChanged} when an error is shown.
     */
    public static final int STATE_ERROR = 3;

    /**
     * The page a StateView works for.
     */
    public interface StateViewOwner {
        /**
         * @return where the page's loading overlays are laid
         */
        WindowHost getWindowHost();

        /**
         * @return where the page's state overlays are laid
         */
        WindowHost getWindowHolder();

        void onStateChanged(int state);
    }

    /**
     * Tag of the page loading overlay (see loading.Navigator).
     */
    public static final String TAG_PAGE_LOADING = "page_loading";

    private Context context;
    private StateViewOwner owner;

    public StateView(Context context, StateViewOwner owner) {
        this.context = context;
        this.owner = owner;
    }

    public void showError(Throwable error) {
        if (owner == null) {
            return;
        }
        owner.getWindowHolder().removeOverlay(TAG_PAGE_LOADING);
        ErrorHandler.handle(context, error);
        owner.onStateChanged(STATE_ERROR);
    }

    /**
     * Shows a failed reply that came as a bare envelope code.
     */
    public void showErrorCode(int code) {
        showError(new ApiException(code, null));
    }

    public void release() {
        context = null;
        owner = null;
    }
}

package state;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.common.network.ApiException;
import com.zalderix.common.utils.ErrorHandler;
import com.zalderix.common.utils.ErrorUtil;

import window.WindowHost;

/**
 * Shows a page's errors: a failed request ends the page loading that still covers the page and
 * tells the user what went wrong; a failed page load can instead replace the page with an error
 * state, whose retry reports the state back to the owner.
 */
public class StateView {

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

        /**
         * The user asked to leave the error state shown with {@link #showError(int, Throwable)}
         * by retrying; state is the one given there. The page reloads.
         */
        void onStateChanged(int state);
    }

    /**
     * Tag of the page loading overlay (see loading.Navigator).
     */
    public static final String TAG_PAGE_LOADING = "page_loading";

    private static final String TAG_ERROR = "page_error";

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
        owner.getWindowHost().removeOverlay(TAG_PAGE_LOADING);
        ErrorHandler.handle(context, error);
    }

    /**
     * Replaces the page with the error's message and a retry button, which removes it again and
     * calls {@link StateViewOwner#onStateChanged} with state.
     */
    public void showError(final int state, Throwable error) {
        if (owner == null || context == null) {
            return;
        }
        final StateViewOwner target = owner;
        final WindowHost holder = target.getWindowHolder();
        target.getWindowHost().removeOverlay(TAG_PAGE_LOADING);

        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(context);
        message.setText(ErrorUtil.getErrorMessage(error));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        page.addView(message);
        Button retry = new Button(context);
        retry.setText("重新加载");
        retry.setOnClickListener(v -> {
            holder.removeOverlay(TAG_ERROR);
            target.onStateChanged(state);
        });
        page.addView(retry);
        holder.showOverlay(TAG_ERROR, page);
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

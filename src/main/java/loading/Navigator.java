package loading;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalderix.driver2.LoadingController;
import com.zalderix.driver2.PageView;

import state.StateView;
import window.WindowHost;

/**
 * Shows and hides a page's loading: a loading dialog, or a page loading that covers the content.
 * It may be called from any thread.
 */
public class Navigator {

    /**
     * Flag of {@link NavigatorListener#getFlags()}: the loading dialog of {@link #showLoading()}
     * may be closed with back.
     */
    public static final int FLAG_CANCELABLE_LOADING = 1;

    /**
     * The page whose loading is shown; its window takes the page loading.
     */
    public interface NavigatorListener extends PageView {
        WindowHost getWindowHost();

        int getFlags();
    }

    private final Context context;
    private final NavigatorListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Navigator(Context context, NavigatorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showLoading() {
        showLoading((listener.getFlags() & FLAG_CANCELABLE_LOADING) != 0);
    }

    public void showLoading(boolean cancelable) {
        LoadingController.showLoading(listener, cancelable);
    }

    /**
     * Covers the page's content with a spinner until {@link #hideLoading()}.
     */
    public void showPageLoading() {
        mainHandler.post(() -> {
            WindowHost host = listener.getWindowHost();
            FrameLayout cover = new FrameLayout(context);
            cover.setBackgroundColor(Color.WHITE);
            ProgressBar bar = new ProgressBar(cover.getContext());
            cover.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            host.showOverlay(StateView.TAG_PAGE_LOADING, cover);
        });
    }

    /**
     * Ends both kinds of loading.
     */
    public void hideLoading() {
        LoadingController.hideLoading(listener);
        mainHandler.post(() -> listener.getWindowHost().removeOverlay(StateView.TAG_PAGE_LOADING));
    }
}

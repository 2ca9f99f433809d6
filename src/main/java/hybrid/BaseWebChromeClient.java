/*
 * Shows page-load progress on an optional progress view and, on older Android versions, turns
 * certain page titles into an error callback that subclasses implement in onPageError.
 */
package hybrid;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/*
 * 实现H5的进度条和标题
 */
public abstract class BaseWebChromeClient extends WebChromeClient {

    private View progressView;

    /**
     * The view shown while a page loads; a ProgressBar also gets the progress.
     */
    public void setProgressView(View progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (progressView == null) {
            return;
        }

        // The view hides only at exactly 100 and shows for every other value, so a load at 40
        // keeps it visible.
        progressView.setVisibility(100 == newProgress ? View.GONE : View.VISIBLE);
        if (progressView instanceof ProgressBar) {
            ((ProgressBar) progressView).setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        // Only below API 23 does a title containing "404", "500" or "Error" call onPageError. From
        // API 23 up, this method never calls it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                onPageError();
            }
        }
    }

    protected abstract void onPageError();
}

package web;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands every load error (of the page or of any of its resources) to an ErrorCallback.
 */
public class ErrorAwareWebViewClient extends WebViewClient {

    /**
     * Each method returns true when it handled the error.
     */
    public interface ErrorCallback {
        boolean onHttpError(ErrorAwareWebViewClient client, WebView view, WebResourceRequest request, WebResourceResponse response);

        boolean onReceivedError(ErrorAwareWebViewClient client, WebView view, int errorCode, String description, String failingUrl);
    }

    private final ErrorCallback errorCallback;

    public ErrorAwareWebViewClient(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (!errorCallback.onHttpError(this, view, request, errorResponse)) {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (!errorCallback.onReceivedError(this, view, errorCode, description, failingUrl)) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * From M on, WebView reports errors here; they go to the callback once, in the old form.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        errorCallback.onReceivedError(this, view, error.getErrorCode(),
                String.valueOf(error.getDescription()), request.getUrl().toString());
    }
}

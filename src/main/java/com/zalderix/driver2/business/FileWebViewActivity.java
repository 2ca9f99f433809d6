/*
 * Shows the page at an intent-supplied URL in a WebView, with a progress bar, a back key that
 * walks the WebView history, and an error view with a reload button. Load errors from
 * ErrorAwareWebViewClient go to WebErrorHandler, which filters them and calls toggleErrorView: the
 * first counted error schedules an automatic reload after five seconds, and the next one swaps in
 * the error view. The reload button runs a single-click check before reloadPage, and the loading
 * flag shared with onPageFinished keeps reloads from overlapping.
 */
package com.zalderix.driver2.business;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.utils.NetworkType;
import com.zalderix.common.utils.StatusBarUtil;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Toaster;
import com.zalderix.logistics_driver.R;

import java.lang.annotation.Annotation;
import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import org.aspectj.runtime.reflect.Factory;
import aspect.SingleClickAspect;
import aspect.SingleClick;
import web.ErrorAwareWebViewClient;

public class FileWebViewActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    Actionbar actionbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.vg_net_error)
    ViewGroup mVg_error;

    private String url;

    /**
     * Set by reloadPage and cleared by the next onPageFinished; while true, further reload clicks
     * only show a toast.
     */
    private boolean loading;
    /**
     * Shared between the web view client, which records lastUrl, and toggleErrorView and
     * reloadPage, which set and clear errorShown.
     */
    private final WebErrorHandler errorState = new WebErrorHandler();

    /**
     * True while an automatic reload is pending; cleared only when a later error shows the error
     * view.
     */
    private final AtomicBoolean retryScheduled = new AtomicBoolean();

    /**
     * Bound to the main looper, so the delayed reload touches the WebView on the UI thread.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());


    private void unlockScreenOrientation() {
        // Passes the WebView to StatusBarUtil.setup, then installs the logging client that reports
        // errors to errorState and a chrome client that feeds the progress bar.
        StatusBarUtil.setup(mWebView);
        LoggingWebViewClient client = new LoggingWebViewClient(errorState);
        mWebView.setWebViewClient(client);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    private final Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // Reloads whatever URL the WebView currently holds, not the intent URL.
            Logger.d("FileWebViewAc", "showContent", "start reload." + mWebView.getUrl());
            mWebView.reload();
        }
    };

    // the click is routed through the single-click aspect before reloadPage runs
    @OnClick(R.id.tv_reload)
    @SingleClick
    public void onClickRefresh(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickRefreshPointcut, this, this, view);
            SingleClickAspect tracker = SingleClickAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotation = onClickRefreshAnnotation;
            // The SingleClick annotation is looked up by reflection once and cached in a static
            // field for later clicks.
            if (annotation == null) {
                annotation = FileWebViewActivity.class.getDeclaredMethod("onClickRefresh", View.class)
                        .getAnnotation(SingleClick.class);
                onClickRefreshAnnotation = annotation;
            }
            aroundSingleClick(this, view, joinPoint, tracker, proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged without being wrapped.
            throw rethrow(throwable);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending reload first keeps it from running against a destroyed WebView.
        retryHandler.removeCallbacks(reloadTask);
        try {
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only with no history left does the
        // activity handle the key.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toggleErrorView(boolean error) {
        if (error) {
            // the first error schedules a delayed reload, a repeated one shows the error view
            if(retryScheduled.compareAndSet(false,true)){
                retryHandler.postDelayed(reloadTask, 5000L);
            }else {
                // errorShown stops onPageFinished from switching the WebView back on over the
                // error view.
                errorState.errorShown = true;
                mVg_error.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                retryScheduled.set(false);
            }
        } else {
            mVg_error.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback handed to ErrorAwareWebViewClient; HTTP errors and load errors go through the same
     * URL filter.
     */
    private class WebErrorHandler implements ErrorAwareWebViewClient.ErrorCallback {
        String lastUrl;
        boolean errorShown;

        @TargetApi(21)
        @Override
        public boolean onHttpError(ErrorAwareWebViewClient wv, WebView v, WebResourceRequest req, WebResourceResponse resp) {
            return processError(req.getUrl().toString());
        }

        @Override
        public boolean onReceivedError(ErrorAwareWebViewClient wv, WebView v, int errorCode, String des, String url) {
            return processError(url);
        }

        private boolean processError(String url) {
            Logger.w("FileWebViewAc", "processError", "failingUrl = " + url);
            boolean processed;
            if (lastUrl != null) {
                if (url.equals(lastUrl)) {
                    toggleErrorView(true);
                    processed = true;
                } else {
                    processed = false;
                }
            } else if (url.startsWith("http://") || url.startsWith("https://")) {
                toggleErrorView(true);
                processed = true;
            } else {
                processed = false;
            }
            if (!processed) {
                Logger.w("FileWebViewAc", "processError", "real failingUrl = " + url);
            }
            return processed;
        }
    }

    @Override
    public void initView(final Context context, Bundle savedInstanceState) {
        // Clients are installed before loadUrl so the first page's progress and errors are seen.
        unlockScreenOrientation();

        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");

        // A missing or empty title falls back to a fixed default text.
        if (TextUtils.isEmpty(title)) {
            title = "查看文件";
        }
        actionbar.setTitle(title);
        Toaster.show(context, "合同文件较大，请耐心等待!");
        mWebView.loadUrl(url);
        Logger.d("FileWebViewActivity", "initView", "url = " + url);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_web_view;
    }

    static {
        // Fills the static join point before any click; the two static fields below have no
        // initialisers, so their later declaration does not reset the value.
        initPointcuts();
    }

    private static JoinPoint.StaticPart onClickRefreshPointcut;
    private static Annotation onClickRefreshAnnotation;

    /**
     * Creates the static join point describing onClickRefresh that onClickRefresh passes to
     * Factory.makeJP.
     */
    private static void initPointcuts() {
        Factory factory = new Factory("FileWebViewActivity.java", FileWebViewActivity.class);
        onClickRefreshPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickRefresh", "com.zalderix.driver2.business.FileWebViewActivity", "android.view.View", "view", "", "void"), 121);
    }
    /**
     * With no network, or while a reload is still loading, it only shows a toast; otherwise it
     * marks loading, clears errorShown so the next finish can restore the view, hides the WebView
     * and reloads.
     */
    private static final void reloadPage(FileWebViewActivity host, View view, JoinPoint joinPoint) {
        if (NetworkType.getNetworkType(host.getApplicationContext()) == NetworkType.NONE) {
            Toast.makeText(host, "网络错误，请检查网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (host.loading) {
            Toast.makeText(host, "不要紧张，数据还在加载中...", Toast.LENGTH_SHORT).show();
            return;
        }
        host.loading = true;
        host.errorState.errorShown = false;
        // INVISIBLE keeps the layout space; onPageFinished makes the WebView visible again through
        // toggleErrorView(false) unless an error was shown.
        host.mWebView.setVisibility(View.INVISIBLE);
        host.mWebView.reload();
    }
    /**
     * Builds a key from the declaring class, the method name, the first argument's class and view
     * id, and any further arguments. A click is dropped when its key equals the last recorded key
     * and less than the annotation's duration in milliseconds has passed on the uptime clock; for
     * example, with a duration of 500 a second tap on the same view 300 ms later is ignored, while
     * one after 600 ms runs.
     */
    private static final void aroundSingleClick(FileWebViewActivity host, View view, JoinPoint joinPoint, SingleClickAspect tracker, ProceedingJoinPoint proceedingJoinPoint,
                                              SingleClick singeClick) {
        Log.d("SingleClickAspect", "aroundJoinPoint: begin");
        String key = ((org.aspectj.lang.reflect.MethodSignature) proceedingJoinPoint.getSignature()).getDeclaringTypeName();
        String methodName = proceedingJoinPoint.getSignature().getName();
        StringBuilder builder = new StringBuilder();
        builder.append(key).append(".");
        builder.append(methodName).append("(");
        Object[] objects = proceedingJoinPoint.getArgs();
        for (int i = 0; i < objects.length; i++) {
            Object data = objects[i];
            if (i == 0) {
                // The first argument is cast to View, so its id separates clicks on different
                // views.
                builder.append(data.getClass().getName()).append(",").append(((View) data).getId());
                continue;
            }
            builder.append(", ").append(data);
        }
        builder.append(")");
        String sigStr = builder.toString();
        long now = SystemClock.uptimeMillis();
        long diff = now - SingleClickAspect.getLastClickTime(tracker);
        if (diff < singeClick.duration() && sigStr.equals(SingleClickAspect.getLastClickKey(tracker))) {
            Log.d("SingleClickAspect", singeClick.duration() + "毫秒内发生快速点击: " + sigStr);
            return;
        }
        // The key and time are recorded before reloadPage runs, so a click counts even when
        // reloadPage only shows a toast.
        SingleClickAspect.setLastClickKey(tracker, sigStr);
        SingleClickAspect.setLastClickTime(tracker, Long.valueOf(now));
        try {
            reloadPage(host, view, proceedingJoinPoint);
            Log.d("SingleClickAspect", "aroundJoinPoint: end");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Throws the given throwable as type T; at the call site T is inferred as an unchecked type,
     * so checked throwables pass without a throws clause, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class LoggingWebViewClient extends ErrorAwareWebViewClient {

        LoggingWebViewClient(ErrorCallback errorHandler) {
            super(errorHandler);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            Logger.d("FileWebViewAc", "onLoadResource", "view.canGoBack() = " + view.canGoBack());
            // Every resource load updates lastUrl, which processError then uses to decide which
            // errors count.
            errorState.lastUrl = url;
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d("FileWebViewAc", "shouldOverrideUrlLoading", "view.canGoBack() = " + view.canGoBack());
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The progress bar hides on every finish; the error view is resolved only when a
            // manual reload has set loading.
            mPb.setVisibility(View.GONE);
            if (loading) {
                loading = false;
                if (!errorState.errorShown) {
                    toggleErrorView(false);
                }
            }
            Logger.d("FileWebViewAc", "onPageFinished", "url = " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Logger.d("FileWebViewAc", "onPageStarted", "url = " + url);
            mPb.setVisibility(View.VISIBLE);
        }
    }
}

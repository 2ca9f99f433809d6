/*
 * Hosts a web page in a HybridWebView with a native header, pull-to-refresh and a JS bridge.
 * initData reads the page url from the "url" argument, configures the header from its query
 * parameters and loads the page. bindViews finds the views, creates the bridge exposed to JS as
 * "JSBridge", and lets header updates from JS turn pull-to-refresh on or off. pullEnabled, url and
 * reloadOnResume are shared between loadUrl, the refresh and scroll listeners and onResume, and
 * onDestroyView destroys the web view.
 */
package com.zalderix.logistics_driver.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalderix.common.ui.BaseFragment;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.driver2.SimpleActivity;
import com.zalderix.hybrid.HybridConfig;
import com.zalderix.hybrid.ui.HybridHeaderView;
import com.zalderix.hybrid.ui.HybridWebView;
import com.zalderix.logistics_driver.R;

import hybrid.BaseWebViewClient;
import hybrid.HeaderCallback;
import hybrid.HybridJsBridge;
import hybrid.JsCallback;

import hybridmodel.HeaderData;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class HybridFragment extends BaseFragment implements JsCallback, SimpleActivity.IntentBackHandler {

    private static final String TAG = HybridFragment.class.getName();
    private Disposable refreshDisposable;
    protected HybridJsBridge bridge;
    protected HybridHeaderView headerView;
    protected SwipeRefreshLayout refreshLayout;
    protected FrameLayout emptyContainer;
    protected ViewGroup webContainer;
    protected HybridWebView webView;
    protected boolean pullEnabled;
    private boolean reloadOnResume;
    protected String url;

    /**
     * Reloads the page, then ends the spinner. The previous timer is disposed first, so only one
     * runs. interval ticks every 2 seconds until disposed here or in onDestroyView, and each tick
     * only clears the spinner.
     */
    private void refreshPage() {
        loadUrl(url, true);
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        refreshDisposable = io.reactivex.Observable
                .interval(2, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshLayout.setRefreshing(false);
                    }
                });

    }

    @Override
    protected void initData() {
        // The query parameters set up the header. For example, "?title=Help&theme=&visible=0"
        // gives title Help, theme blue and a hidden header. getBooleanQueryParameter treats
        // "false" and "0" as false and any other value as true; a missing parameter uses the
        // default, true.
        url = getArguments().getString("url");
        Uri uri = Uri.parse(url);
        String title = uri.getQueryParameter("title");
        boolean pullenable = uri.getBooleanQueryParameter("pullenable", true);
        boolean visible = uri.getBooleanQueryParameter("visible", true);
        boolean hasback = uri.getBooleanQueryParameter("hasback", true);
        String theme = uri.getQueryParameter("theme");
        if (TextUtils.isEmpty(theme)) {
            theme = "blue";
        }
        HeaderData headerData = new HeaderData(theme, title, hasback, pullenable, visible);
        if (visible) {
            headerView.setVisibility(View.VISIBLE);
            headerView.bindData(headerData);
            headerView.setJsCallback(this);
        } else {
            headerView.setVisibility(View.GONE);
        }
        loadUrl(url, true);

    }

    @Override
    protected void bindViews() {
        View root = getView();
        webContainer = (ViewGroup) root.findViewById(R.id.web_container);
        headerView = (HybridHeaderView) root.findViewById(R.id.header_view);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.refresh_layout);
        emptyContainer = (FrameLayout) root.findViewById(R.id.empty_container);
        // Pull-to-refresh stays off until the page enables it through header data.
        refreshLayout.setEnabled(false);
        webView = (HybridWebView) root.findViewById(R.id.web_view);

        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            protected void onPageError() {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.d(TAG, "onPageFinished");
                // Asks the page to run its resetHeight handler after every load.
                bridge.callJavascript("resetHeight", null);
            }
        });
        bridge = new HybridJsBridge(getContext(), webView, new HeaderCallback() {
            @Override
            public void onHeaderChanged(HeaderData headerData) {
                headerView.bindData(headerData);
                // A missing pullEnable counts as false. The refresh listener is set only when pull
                // is enabled.
                pullEnabled = headerData.getPullEnable() != null ? headerData.getPullEnable() : false;
                refreshLayout.setEnabled(pullEnabled);
                if (pullEnabled) {
                    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            refreshPage();
                        }
                    });
                }
            }

        });
        bridge.setRequestInterceptor(HybridConfig.getMessageCallback());
        bridge.setUrlInterceptor(HybridConfig.getInterceptor());
        webView.addJavascriptInterface(bridge, "JSBridge");

        // Pull is allowed only while the web view is scrolled to the top, and even then only if
        // pullEnabled is true.
        refreshLayout.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (webView != null && webView.getScrollY() != 0) {
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(pullEnabled);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hybrid;
    }


    @Override
    public void onHeaderAction(String event) {
        bridge.callJavascript(event, null);
    }

    @Override
    public boolean consumeBackPress() {
        HeaderData data = headerView.getData();
        // Returns true only when header data exists, interceptBack is true and the back button is
        // visible; any null or false leaves the back press to the activity.
        return !(data == null || data.getInterceptBack() == null || !data.getInterceptBack() || data.isBackVisible() == null || !data.isBackVisible());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is disposed so that no tick touches refreshLayout after the view is gone.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        if (webView != null) {
            webView.removeAllViews();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        if (reloadOnResume) {
            // Reloading with event false clears reloadOnResume, so a load made with event true is
            // repeated on only one later resume.
            loadUrl(url, false);
        }

    }

    public void loadUrl(String string, boolean event) {
        // An empty or null string keeps the previous url. clearHistory drops back history before
        // each load.
        if (!TextUtils.isEmpty(string)) {
            url = string;
        }
        reloadOnResume = event;
        if (webView != null) {
            webView.clearHistory();
            webView.loadUrl(url);
        }
    }

    @Override
    public void handleNewIntent(Intent intent) {
        // Reads the url again from the fragment arguments; the new intent itself is not read.
        initData();
    }
}

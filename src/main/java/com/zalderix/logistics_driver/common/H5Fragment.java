/*
 * Extends HybridFragment with a full-screen H5 error view, title updates from the page, and native
 * actions invoked from the page's JS. bindViews builds on the parent's views and bridge. It
 * replaces the WebView clients, tracks load errors in hasLoadError, and registers a handler that
 * closes the screen, tints the header and status bar, or opens and hides a reply dialog whose text
 * goes back to a JS callback. loadUrl resets the error state and shows progress; page errors show
 * the failure message and turn off pull-to-refresh.
 */
package com.zalderix.logistics_driver.common;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.ViewUtils;
import com.zalderix.logistics_driver.view.EmptyView;
import com.zalderix.logistics_driver.view.ReplyDialog;
import com.google.gson.JsonObject;

import hybrid.BaseWebChromeClient;
import hybrid.BaseWebViewClient;
import hybrid.BridgeInterceptor;
import hybrid.MessageCallback;
import hybrid.NativeActionCallback;

import hybridmodel.JsMessage;
import hybridmodel.NativeAction;

import org.json.JSONObject;

import qiu.niorgai.StatusBarCompat;

public class H5Fragment extends HybridFragment {

    private EmptyView errorView;
    private ReplyDialog replyDialog;
    /**
     * Set by WebViewClient errors and cleared by loadUrl; onPageFinished reads it to choose
     * between showing the page and showing errorView.
     */
    private boolean hasLoadError;

    /**
     * Builds the same "url" argument that newInstance sets and HybridFragment.initData reads.
     */
    public static Bundle createArguments(String url) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        return arguments;
    }

    public static H5Fragment newInstance(String url) {
        Bundle arguments = new Bundle();
        H5Fragment fragment = new H5Fragment();
        arguments.putString("url", url);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    protected void bindViews() {
        // Super runs first because webView, bridge, headerView and emptyContainer are created
        // there.
        super.bindViews();

        errorView = new EmptyView(getContext(), EmptyView.EmptyType.H5ERROR);
        errorView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        errorView.setVisibility(View.GONE);
        // Reload retries the current url with event true, which also marks it to reload on the
        // next resume.
        errorView.setReloadClickedListener(new EmptyView.ReloadClickListener() {
            @Override
            public void onReload(View view) {
                errorView.showProgress();
                loadUrl(url, true);
            }
        });
        ViewUtils.addViewCentered(emptyContainer, errorView);

        // Chrome-client errors show the error view without setting hasLoadError, so a later
        // onPageFinished makes the web view visible again.
        webView.setWebChromeClient(new BaseWebChromeClient() {
            @Override
            protected void onPageError() {
                showLoadError();
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                headerView.setTitle(title);
            }
        });
        // A WebView holds one WebViewClient, so this one takes the place of the client set in
        // HybridFragment.bindViews.
        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            protected void onPageError() {
                hasLoadError = true;
                showLoadError();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                errorView.setVisibility(hasLoadError ? View.VISIBLE : View.GONE);
                webView.setVisibility(hasLoadError ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The check uses the fragment's own page url. On a page whose url contains
                // issue.html, each link opens as a new H5 page; elsewhere the base client handles
                // it. Returning true tells the WebView not to load the request itself.
                if (url.contains("issue.html")) {
                    PageNavigator.openH5Page(getContext(), request.getUrl().toString());
                } else {
                    super.shouldOverrideUrlLoading(view, request);
                }

                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Same rule for the String-based overload that older WebView versions call.
                if (H5Fragment.this.url.contains("issue.html")) {
                    PageNavigator.openH5Page(getContext(), url);
                } else {
                    super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
        });

        bridge.setAppDataListener(new MessageCallback() {
            @Override
            public void onMessage(JsMessage message) {
                String action = message.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                String data = message.getData();
                if (TextUtils.isEmpty(data)) {
                    return;
                }
            }
        });

        bridge.setEventListener(new NativeActionCallback() {
            @Override
            public void onAction(final NativeAction action) {
                if (action == null || TextUtils.isEmpty(action.getName())) {
                    return;
                }
                String nativeAction = action.getName();
                // Action names not listed here are ignored.
                switch (nativeAction) {
                    case "close":
                        getActivity().finish();
                        break;
                    case "showmask":
                        JsonObject params1 = action.getParams();
                        String color = params1.get("color").getAsString();
                        float alpha = params1.get("alpha").getAsFloat();
                        // Status bar alpha is mapped from 0..1 to 0..255 and truncated, so alpha
                        // 0.5 gives 127. The color must be a string that Color.parseColor accepts,
                        // such as "#RRGGBB".
                        StatusBarCompat.setStatusBarColor(getActivity(), headerView.getCurrentBackgroundColor(), (int) (255 * alpha));
                        headerView.showMask(Color.parseColor(color), alpha);
                        break;
                    case "hidemask":
                        headerView.hideMask();
                        StatusBarCompat.setStatusBarColor(getActivity(), headerView.getCurrentBackgroundColor());
                        break;
                    case "notifychange":
                        JsonObject params2 = action.getParams();
                        if (null != params2) {
                            String pages = params2.get("pages").getAsString();

                        }
                        break;
                    case "showinputbar":
                        JsonObject params3 = action.getParams();
                        // When the action has no params, no dialog is shown.
                        if (null != params3) {
                            String callback = params3.get("callback").getAsString();
                            String placeholder = params3.get("placeholder").getAsString();
                            showReplyDialog(placeholder, callback);
                        }
                        break;
                    case "hideinputbar":
                        hideReplyDialog();
                        break;
                }
            }
        });

        bridge.setUrlInterceptor(new BridgeInterceptor() {
        });
    }

    /**
     * A new dialog is built only when none exists or the last one is not added. While one is
     * added, it is shown again with its old placeholder and callback, and the new ones are
     * ignored.
     */
    private void showReplyDialog(String placeholder, final String callback) {
        if (null == replyDialog || !replyDialog.isAdded()) {
            replyDialog = ReplyDialog.newInstance(placeholder);
            replyDialog.setOnReplyListener(new ReplyDialog.OnReplyListener() {
                @Override
                public void onReply(String inputText) {
                    if (TextUtils.isEmpty(inputText)) {
                        Toast.makeText(getContext(), "请输入回复内容", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 作为JS字符串参数传入，需转义
                    String json = JSONObject.quote(inputText);
                    // For example, input a"b becomes "a\"b", a complete JS string literal passed
                    // as the callback's argument.
                    bridge.callJavascript(callback, json);
                }
            });
            replyDialog.show(getFragmentManager(), "ReplyDialog");
        } else {
            replyDialog.show(getFragmentManager(), "ReplyDialog");
        }

    }

    private void hideReplyDialog() {
        if (replyDialog == null) {
            return;
        }
        // The text is cleared so a reshown dialog opens empty.
        replyDialog.getInputView().setText("");
        replyDialog.dismiss();
    }

    @Override
    public void loadUrl(String string, boolean event) {
        super.loadUrl(string, event);
        // Reset after super.loadUrl starts the load, so an error from the previous page does not
        // carry over. Needs errorView, so bindViews must have run first.
        hasLoadError = false;
        pullEnabled = true;
        errorView.showProgress();
    }

    private void showLoadError() {
        webView.setVisibility(View.INVISIBLE);
        // Setting pullEnabled to false stops the scroll listener from re-enabling pull-to-refresh.
        // INVISIBLE keeps the web view's layout space.
        pullEnabled = false;
        errorView.showMessage(getString(R.string.hybrid_load_page_fail));
    }

}

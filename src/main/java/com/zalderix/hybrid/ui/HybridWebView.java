package com.zalderix.hybrid.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of hybrid pages: JavaScript (the JSBridge) and DOM storage are on.
 */
public class HybridWebView extends WebView {

    public HybridWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}

package com.zalderix.logistics_driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import hybrid.HybridJsBridge;

/** H5 pages the app opens, and a request such a page sends through the SSO server. */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the server answers for the page the web view was given. */
    private static String page(WebView web) throws Exception {
        AppRun.waitFor("the page", () -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        // as a browser sends it: non-ASCII characters percent-encoded
        URL url = new URL(Shadows.shadowOf(web).getLastLoadedUrl());
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url.getProtocol(), url.getAuthority(), url.getPath(),
                url.getQuery(), null).toASCIIString()).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void helpPagesAnswerAndAPageGetsItsSignedSsoRequestAnswered() throws Exception {
        Activity main = MineRun.mineTab("13812345678");
        main.findViewById(R.id.vg_my_wallet).performClick();
        Activity wallet = AppRun.follow(main);
        wallet.findViewById(R.id.problem_linear).performClick();
        Activity issues = AppRun.follow(wallet);
        WebView web = webView(issues.getWindow().getDecorView());
        assertTrue(page(web).contains("<title>常见问题</title>"));

        // the page asks the SSO server for the newest version, signed with the server's time
        HybridJsBridge bridge = (HybridJsBridge) Shadows.shadowOf(web).getJavascriptInterface("JSBridge");
        bridge.h5request("{\"platform\":\"sso\",\"path\":\"v1/mobile/get/sdk/dynamic/version\",\"method\":\"post\","
                + "\"params\":\"{\\\"project\\\":\\\"wl-app-driver-android\\\",\\\"version\\\":\\\"3.7.0\\\"}\",\"callback\":\"onVersion\"}");
        AppRun.waitFor("the answer", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("onVersion("));
        String answer = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("3.7.5"));

        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = AppRun.follow(main);
        settings.findViewById(R.id.ll_about).performClick();
        assertTrue(page(webView(AppRun.follow(settings).getWindow().getDecorView())).contains("<title>关于我们</title>"));
    }
}

/*
 * Checks H5 screens in Robolectric: taps on the wallet and settings screens that MineRun reaches
 * open activities whose WebView is found and checked for the URL it was given. The tests then call
 * the JSBridge object the app registered on that WebView directly, as page script would, and read
 * the app's answers from the last JavaScript evaluated in it. loaded waits on the shadow WebView,
 * and helpPage reaches the wallet's help page. reply finds the input bar fragment by its tag, or
 * null when none is added.
 */
package com.zalderix.logistics_driver.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.view.ReplyDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import hybrid.HybridJsBridge;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/** H5 pages the app opens, and a request such a page sends through the SSO server. */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }


    /** The URL the web view was given to load. */
    private static String loaded(WebView web) {
        AppRun.waitFor("the page", () -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    /** The wallet's help page, once its web view has been given its URL. */
    private static Activity helpPage() {
        Activity wallet = MineRun.wallet(MineRun.mineTab("13812345678"));
        wallet.findViewById(R.id.problem_linear).performClick();
        Activity issues = AppRun.follow(wallet);
        // Fails with a timeout if the help page's WebView is never given a URL.
        loaded(AppRun.find(issues.getWindow().getDecorView(), WebView.class));
        return issues;
    }

    @Test
    public void helpPagesLoadTheirUrlsAndAPageGetsItsSignedSsoRequestAnswered() {
        Activity main = MineRun.mineTab("13812345678");
        Activity wallet = MineRun.wallet(main);
        wallet.findViewById(R.id.problem_linear).performClick();
        Activity issues = AppRun.follow(wallet);
        WebView web = AppRun.find(issues.getWindow().getDecorView(), WebView.class);
        assertEquals(WebUrls.issueUrl, loaded(web));

        // the page asks the SSO server for the newest version, signed with the server's time
        HybridJsBridge bridge = (HybridJsBridge) Shadows.shadowOf(web).getJavascriptInterface("JSBridge");
        // The params field is itself a JSON string, so its quotes are escaped twice: once for Java
        // and once inside the outer JSON.
        bridge.h5request("{\"platform\":\"sso\",\"path\":\"v1/mobile/get/sdk/dynamic/version\",\"method\":\"post\","
                + "\"params\":\"{\\\"project\\\":\\\"wl-app-driver-android\\\",\\\"version\\\":\\\"3.7.0\\\"}\",\"callback\":\"onVersion\"}");
        // String.valueOf turns a not-yet-set script into the text null, so startsWith can be
        // polled without a null check; the app answers by evaluating the named callback.
        AppRun.waitFor("the answer", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("onVersion("));
        String answer = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("\"code\":0") && answer.contains("3.7.5"));

        main.findViewById(R.id.iv_settings).performClick();
        Activity settings = AppRun.follow(main);
        settings.findViewById(R.id.ll_about).performClick();
        assertEquals(WebUrls.aboutUrl, loaded(AppRun.find(AppRun.follow(settings).getWindow().getDecorView(), WebView.class)));
    }

    @Test
    public void aReplyGoesToTheCallbackOfTheInputBarThatAskedForIt() {
        Activity issues = helpPage();
        WebView web = AppRun.find(issues.getWindow().getDecorView(), WebView.class);
        HybridJsBridge bridge = (HybridJsBridge) Shadows.shadowOf(web).getJavascriptInterface("JSBridge");

        // the page opens the input bar for one comment, closes it, then opens it for another
        bridge.h5event("{\"name\":\"showinputbar\",\"params\":{\"callback\":\"replyToA\",\"placeholder\":\"回复A\"}}");
        // The bar counts as open only when the fragment exists and its input view has been made.
        AppRun.waitFor("the input bar", () -> reply(issues) != null && reply(issues).getInputView() != null);
        bridge.h5event("{\"name\":\"hideinputbar\"}");
        AppRun.waitFor("the bar closed", () -> reply(issues) == null);
        // Reopening with another callback must replace the first one: the send below has to reach
        // replyToB, not replyToA.
        bridge.h5event("{\"name\":\"showinputbar\",\"params\":{\"callback\":\"replyToB\",\"placeholder\":\"回复B\"}}");
        AppRun.waitFor("the input bar", () -> reply(issues) != null && reply(issues).getInputView() != null);

        reply(issues).getInputView().setText("好的");
        reply(issues).getView().findViewById(R.id.tvSend).performClick();
        // The hint still shows the second placeholder after sending, so the open bar is the one
        // the second event made.
        assertEquals("回复B", String.valueOf(reply(issues).getInputView().getHint()));
        AppRun.waitFor("the reply", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("replyTo"));
        assertTrue(Shadows.shadowOf(web).getLastEvaluatedJavascript(), Shadows.shadowOf(web).getLastEvaluatedJavascript().startsWith("replyToB("));
    }

    @Test
    public void aRequestWithAnUnknownMethodAndABrokenHeaderAreAnsweredWithoutACrash() {
        Activity issues = helpPage();
        WebView web = AppRun.find(issues.getWindow().getDecorView(), WebView.class);
        HybridJsBridge bridge = (HybridJsBridge) Shadows.shadowOf(web).getJavascriptInterface("JSBridge");

        // what the app would not catch ends here; on a phone it ends the app
        List<Throwable> uncaught = new ArrayList<>();
        // Errors RxJava could not deliver are collected here instead of thrown; the reset in
        // finally puts the default handler back even when the wait times out, so later tests are
        // unaffected.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // A header call with cut-off JSON comes first, so the request that follows also shows
            // the bridge still answers after it.
            bridge.h5header("{\"title\":");
            bridge.h5request("{\"platform\":\"sso\",\"path\":\"v1/mobile/get/sdk/dynamic/version\",\"method\":\"GET\","
                    + "\"params\":\"{}\",\"callback\":\"onVersion\"}");
            AppRun.waitFor("the answer", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("onVersion("));
        } finally {
            RxJavaPlugins.reset();
        }
        String answer = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        // The answer carries -1 as a quoted string and names the unknown GET method.
        assertTrue(answer, answer.contains("\"-1\"") && answer.contains("GET"));
        // Comparing to the list's text, rather than checking isEmpty, prints any collected error
        // when the assertion fails.
        assertEquals("[]", uncaught.toString());
    }

    private static ReplyDialog reply(Activity activity) {
        return (ReplyDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ReplyDialog");
    }
}

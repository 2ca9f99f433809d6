package hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.H5Fragment;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.setting.SettingsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The JS bridge of the app's H5 page, called as a page's script calls window.JSBridge. */
@RunWith(RobolectricTestRunner.class)
public class HybridJsBridgeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** Settings -> 关于我们: the app's H5 page, and the bridge that its page scripts call. */
    private static Activity aboutPage() {
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(SettingsFragment.class.getName())));
        settings.findViewById(R.id.ll_about).performClick();
        return AppRun.follow(settings);
    }

    private static HybridJsBridge bridge(Activity page) {
        return (HybridJsBridge) Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JSBridge");
    }

    @Test
    public void pageReadsAValueInsertedThroughTheProvider() {
        ContentValues values = new ContentValues();
        values.put("provider_hybrid_key", "driverCity");
        values.put("provider_hybrid_value", "唐山市");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://com.zalderix.provider/hybrid"), values);
        Activity page = aboutPage();

        bridge(page).h5get("{\"key\":\"driverCity\",\"callback\":\"onCity\"}");

        WebView web = page.findViewById(R.id.web_view);
        AppRun.waitFor("the page's callback", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("onCity("));
        String script = Shadows.shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"value\":\"唐山市\"") && script.contains("\"code\":\"200\""));
    }

    @Test
    public void forwardOpensTheBuiltUrlInANewH5PageAndCleanClosesTheCurrentOne() {
        Activity page = aboutPage();

        bridge(page).h5forward("{\"inApp\":false,\"url\":\"/help/issue_bank.html\",\"platform\":\"purchase\",\"action\":\"clean\"}");

        Activity next = AppRun.follow(page);
        assertTrue(page.isFinishing());
        assertEquals(H5Fragment.class.getName(), next.getIntent().getStringExtra("fragment_name"));
        WebView web = next.findViewById(R.id.web_view);
        assertEquals(WebUrls.bankIssueUrl, Shadows.shadowOf(web).getLastLoadedUrl());
    }
}

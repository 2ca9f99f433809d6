/*
 * Runs in Robolectric against the shared stub server. One test inserts a key/value pair through
 * the hybrid content provider and reads it back, passing the key as the selection argument. The
 * other opens the about page from settings and calls h5forward directly with a JSON request. It
 * then expects a new H5Fragment page loading WebUrls.bankIssueUrl, with the calling page
 * finishing.
 */
package hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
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

/** The JS bridge of the app's H5 page, called as a page's script calls window.JSBridge, and the hybrid provider. */
@RunWith(RobolectricTestRunner.class)
public class HybridJsBridgeTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** Settings -> 关于我们: the app's H5 page, and the bridge that its page scripts call. */
    private static Activity aboutPage() {
        // SettingsFragment is hosted in SimpleActivity, named through the arguments that
        // createArguments builds.
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(SettingsFragment.class.getName())));
        settings.findViewById(R.id.ll_about).performClick();
        return AppRun.follow(settings);
    }

    private static HybridJsBridge bridge(Activity page) {
        // Takes the object the page's WebView registered under the name JSBridge from the shadow
        // WebView, so the test calls the bridge's Java methods directly, with no script involved.
        return (HybridJsBridge) Shadows.shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("JSBridge");
    }

    @Test
    public void providerGivesBackAValueInsertedThroughItsAuthority() {
        // The provider is reached only through this authority and path; the key and value go in
        // the provider_hybrid_key and provider_hybrid_value columns.
        Uri uri = Uri.parse("content://com.zalderix.provider/hybrid");
        ContentValues values = new ContentValues();
        values.put("provider_hybrid_key", "driverCity");
        values.put("provider_hybrid_value", "唐山市");
        RuntimeEnvironment.getApplication().getContentResolver().insert(uri, values);

        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, null, null, new String[]{"driverCity"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("唐山市", cursor.getString(cursor.getColumnIndex("provider_hybrid_value")));
        }
    }

    @Test
    public void forwardOpensTheBuiltUrlInANewH5PageAndCleanClosesTheCurrentOne() {
        Activity page = aboutPage();

        // The request carries a relative url and the action clean; the test expects the page to
        // build the full address, which must equal WebUrls.bankIssueUrl, and to close itself.
        bridge(page).h5forward("{\"inApp\":false,\"url\":\"/help/issue_bank.html\",\"platform\":\"purchase\",\"action\":\"clean\"}");

        // Follows the activity the bridge started from the current page.
        Activity next = AppRun.follow(page);
        assertTrue(page.isFinishing());
        assertEquals(H5Fragment.class.getName(), next.getIntent().getStringExtra("fragment_name"));
        WebView web = next.findViewById(R.id.web_view);
        assertEquals(WebUrls.bankIssueUrl, Shadows.shadowOf(web).getLastLoadedUrl());
    }
}

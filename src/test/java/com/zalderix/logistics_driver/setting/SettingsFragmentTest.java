/*
 * Exercises the settings page in Robolectric against the shared stub server. The logout test
 * creates a server session for a phone and stores the token and a user record in UserSession. It
 * then opens SettingsFragment inside SimpleActivity and taps logout. It expects the login fragment
 * to be started, the server session to be ended and the local session to be emptied. The update
 * test publishes a version for the length of a try-with-resources block and accepts the update
 * offer. It taps install once the download is done and lets the app request installs through the
 * shadow package manager. It then expects a second offer to hand the downloaded APK to an
 * ACTION_VIEW intent.
 */
package com.zalderix.logistics_driver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import android.app.Dialog;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import stubserver.PageEndpoints;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        // The session is set up directly on the server and in UserSession, with no trip through
        // the login screen.
        String token = server.store.login("13600000001");
        UserSession.saveToken(token);
        ResUserCenter user = new ResUserCenter();
        user.setPhone("13600000001");
        UserSession.saveUserCenter(user);
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(SettingsFragment.class.getName())));

        settings.findViewById(R.id.tv_logout).performClick();

        // A one-element array lets the lambda keep the intent it finds, because
        // getNextStartedActivity removes the intent from the queue it returns it from.
        Intent[] next = new Intent[1];
        AppRun.waitFor("the login screen", () -> (next[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(LoginFragment.class.getName(), next[0].getStringExtra("fragment_name"));
        assertFalse(server.store.hasSession(token));
        assertNull(UserSession.getUserCenter());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void newVersionIsDownloadedAndHandedToTheInstallerOnceInstallsAreAllowed() throws Exception {
        Activity main = com.zalderix.logistics_driver.mine.MineRun.mineTab("13812345678");
        // Try-with-resources closes the publication even when an assertion inside fails.
        try (AutoCloseable published = PageEndpoints.publishVersion(server, "wl-app-driver-android", "3.8.0", "1. 钱包账单详情")) {
            main.findViewById(R.id.iv_settings).performClick();
            Activity settings = AppRun.follow(main);
            settings.findViewById(R.id.ll_check_update).performClick();
            AppRun.waitFor("the update offer", () -> AppRun.dialog() != null
                    && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("钱包账单详情"));
            Dialog offer = AppRun.dialog();
            offer.findViewById(R.id.textView_button_yes).performClick();
            // The tv_update label changing to 点击安装 is taken as the sign that the download has
            // finished.
            AppRun.waitFor("the download", () -> "点击安装".contentEquals(((TextView) offer.findViewById(R.id.tv_update)).getText()));
            Thread.sleep(1000); // the button takes one tap a second
            offer.findViewById(R.id.textView_button_yes).performClick();

            // the app may not install yet: the user allows it and comes back, then asks again
            Intent allow = Shadows.shadowOf(settings).getNextStartedActivity();
            // Robolectric's package manager starts out refusing install requests, so the first
            // install tap opens the unknown-sources settings screen instead.
            assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
            Shadows.shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
            Shadows.shadowOf(settings).receiveResult(allow, Activity.RESULT_OK, null);
            AppRun.waitFor("the offer to close", () -> !offer.isShowing());
            settings.findViewById(R.id.ll_check_update).performClick();
            // Comparing against offer makes sure this is a new dialog, not the one that was just
            // closed.
            AppRun.waitFor("the update offer", () -> AppRun.dialog() != null && AppRun.dialog() != offer);
            AppRun.dialog().findViewById(R.id.textView_button_yes).performClick();

            Intent install = Shadows.shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is looked up in the app's external Downloads folder by the last path segment
            // of the install URI, and its bytes must contain the published version string.
            File apk = new File(settings.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), install.getData().getLastPathSegment());
            assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("3.8.0"));
        }
    }
}

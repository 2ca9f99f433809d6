/*
 * Cancels an account from the settings page and checks every side of the result: the login page is
 * started, the stub server has removed the account and both of its sessions, and the app's own
 * session is cleared. A second session is opened on the server before the app logs in, so the test
 * shows that cancelling ends sessions other than the one the app holds.
 */
package com.zalderix.logistics_driver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.mine.LoginFragment;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountCancelledTest {
    /**
     * A phone used only by this test, since the test deletes its account.
     */
    private static final String PHONE = "13600006666";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void cancellingTheAccountRemovesTheUserAndItsSessionsAndOpensLogin() {
        // A second token for the same phone, never used by the app.
        String other = server.store.login(PHONE);
        Activity main = MineRun.mineTab(PHONE);
        // The app's token is kept before cancelling, because it is checked on the server after
        // UserSession no longer holds a session.
        String token = UserSession.getToken();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page ignores taps in its first second
        main.findViewById(R.id.vg_setting).performClick();
        Activity settings = AppRun.follow(main);
        settings.findViewById(R.id.ll_cancel_account).performClick();
        // Cancelling asks for confirmation in a dialog.
        AppRun.waitFor("the dialog", () -> AppRun.dialog() != null);
        Dialog dialog = AppRun.dialog();
        dialog.findViewById(R.id.textView_button_yes).performClick();

        // A one-element array lets the lambda keep the intent it found, since it cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the found intent must be kept
        // and not fetched again.
        AppRun.waitFor("the login screen", () -> (next[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null);
        // The login page opens in a fragment host, so the intent is identified by its
        // fragment_name extra.
        assertEquals(LoginFragment.class.getName(), next[0].getStringExtra("fragment_name"));
        assertNull(AccountEndpoints.account(server, PHONE));
        assertFalse(server.store.hasSession(token));
        assertFalse(server.store.hasSession(other));
        assertFalse(UserSession.isLoggedIn());
    }
}

/*
 * Drives the set-password screen that follows an SMS login. open logs the phone in on the stub
 * server, types the same password in both fields and submits. One phone has no password yet: its
 * password is saved and the main screen opens. The other phone already has a password, so the
 * server's refusal appears as a toast and the screen stays open.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddPwdActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The set-password screen as an SMS login opens it, for the phone's logged-in user. */
    private Activity open(String phone, String password) {
        // Only the token is saved, so the screen's request runs as that phone's user on the stub
        // server.
        UserSession.saveToken(server.store.login(phone));
        Activity screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), AddPwdActivity.class));
        ((TextView) screen.findViewById(R.id.et_pwd)).setText(password);
        ((TextView) screen.findViewById(R.id.et_re_pwd)).setText(password);
        screen.findViewById(R.id.tv_pwd_submit).performClick();
        return screen;
    }

    @Test
    public void firstPasswordIsSavedAndMainOpens() {
        Activity screen = open("13600000002", "first2024");

        // Reuses the login test's helper, which waits for the next started activity, so the save
        // reply has been handled.
        assertEquals(MainActivity.class.getName(), LoginFragmentTest.next(screen).getComponent().getClassName());
        // The server's store holds the new password, proving it was sent and not only accepted on
        // the device.
        assertEquals("first2024", server.store.password("13600000002"));
    }

    @Test
    public void aRefusedPasswordShowsTheServersMessageAndKeepsTheScreen() {
        Activity screen = open("13600000001", "other2024");

        AppRun.waitFor("the refusal", () -> "您已设置过密码，请通过验证码修改".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started and this one stays open, so the user can try again.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Robolectric tests for the change-password screen against the stub server. Before each test, a
 * session is made on the server for the phone, and its token plus a user record with that phone
 * are saved in UserSession. The screen is then started and its code button tapped. One test passes
 * the SMS step with the server's code, enters a new password twice and checks that the server
 * saved it, ended the session and sent the app to login. The other checks that a wrong code keeps
 * the screen on its code step.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {
    private static final String PHONE = "13600000003";
    private static StubServer server;
    private Activity screen;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void openWithCode() {
        // Logs in on the server side directly rather than through the login screen.
        UserSession.saveToken(server.store.login(PHONE));
        ResUserCenter user = new ResUserCenter();
        user.setPhone(PHONE);
        UserSession.saveUserCenter(user);
        screen = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class));
        screen.findViewById(R.id.tv_code).performClick();
        // The code button turning disabled is taken as the code having been sent; the tests then
        // read it from server.store.
        AppRun.waitFor("the SMS code", () -> !screen.findViewById(R.id.tv_code).isEnabled());
    }

    @Test
    public void newPasswordWithTheSmsCodeIsSavedAndLogsOut() {
        // Kept from before the change so the server can be asked afterwards whether this session
        // still exists.
        String token = UserSession.getToken();
        ((TextView) screen.findViewById(R.id.et_code)).setText(server.store.smsCode(PHONE));
        screen.findViewById(R.id.tv_submit).performClick();
        AppRun.waitFor("the password step", () -> screen.findViewById(R.id.ll_pwd).isShown());
        ((TextView) screen.findViewById(R.id.et_pwd)).setText("new54321");
        ((TextView) screen.findViewById(R.id.et_new_pwd)).setText("new54321");
        screen.findViewById(R.id.tv_submit).performClick();

        Intent login = LoginFragmentTest.next(screen);
        assertEquals(LoginFragment.class.getName(), login.getStringExtra("fragment_name"));
        // The login fragment is hosted in SimpleActivity.
        assertEquals(SimpleActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("new54321", server.store.password(PHONE));
        assertFalse(server.store.hasSession(token));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        String code = server.store.smsCode(PHONE);
        ((TextView) screen.findViewById(R.id.et_code)).setText(code.equals("1111") ? "2222" : "1111");
        screen.findViewById(R.id.tv_submit).performClick();

        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The code section stays visible and the password section stays hidden.
        assertTrue(screen.findViewById(R.id.ll_code).isShown());
        assertFalse(screen.findViewById(R.id.ll_pwd).isShown());
    }
}

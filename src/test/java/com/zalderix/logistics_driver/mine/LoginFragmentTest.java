/*
 * Drives the login fragment, hosted in the simple activity, against the stub server in both
 * SMS-code and password modes. Before each test the session is cleared, a fresh login screen is
 * opened and its agreement box is ticked. A successful login is checked through the next started
 * screen, the server's session and the saved user centre. A refusal is checked through the latest
 * toast, the still-open screen and the missing session. next is package-visible so other tests in
 * the package can reuse it.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private static StubServer server;
    /**
     * A new login screen is opened before each test, so tests do not share screen state.
     */
    private Activity login;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void openLogin() {
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        login = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(LoginFragment.class.getName())));
        ((CheckBox) login.findViewById(R.id.cb_protocal)).setChecked(true);
    }

    /** The screen the login opened (its intent), waiting for the server's replies. */
    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        // Each poll consumes one intent, so this returns the first activity started, held in the
        // array because a lambda cannot assign a local.
        AppRun.waitFor("the next screen", () -> (next[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private void sendCode(String phone) {
        ((TextView) login.findViewById(R.id.et_code_phone)).setText(phone);
        login.findViewById(R.id.tv_getcode).performClick();
        // The code button disables itself once the request has gone out, which is the signal that
        // the code was sent.
        AppRun.waitFor("the SMS code", () -> !login.findViewById(R.id.tv_getcode).isEnabled());
    }

    private void submit() {
        TextView submit = login.findViewById(R.id.tv_submit);
        // Waiting lets the form enable submit once its fields are filled in.
        AppRun.waitFor("the submit button", submit::isEnabled);
        submit.performClick();
    }

    @Test
    public void smsCodeRegistersANewDriverAndAsksForAPassword() {
        sendCode("13600000009");
        ((TextView) login.findViewById(R.id.et_vcode)).setText(server.store.smsCode("13600000009"));
        submit();

        assertEquals(AddPwdActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(server.store.hasSession(UserSession.getToken()));
        assertEquals("13600000009", UserSession.getUserCenter().getPhone());
        // The server drops the code once it is used, so the same code cannot log in twice.
        assertNull(server.store.smsCode("13600000009"));
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        sendCode("13600000001");
        String code = server.store.smsCode("13600000001");
        ((TextView) login.findViewById(R.id.et_vcode)).setText(code.equals("1111") ? "2222" : "1111");
        submit();

        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserSession.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    private void passwordLogin(String phone, String password) {
        login.findViewById(R.id.tv_login_kind_btn).performClick();
        // The login-kind button switches forms, and the password fields are filled only once that
        // form is shown.
        AppRun.waitFor("the password form", () -> login.findViewById(R.id.ll_psw).isShown());
        ((TextView) login.findViewById(R.id.et_psw_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        submit();
    }

    @Test
    public void passwordLogsInAndOpensMain() {
        passwordLogin("13600000001", "pass1234");

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(server.store.hasSession(UserSession.getToken()));
        assertEquals("李卫东", UserSession.getUserCenter().getFullName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        passwordLogin("13600000001", "pass4321");

        AppRun.waitFor("the refusal", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
        assertFalse(UserSession.isLoggedIn());
        // Submit is enabled again after the refusal, so the driver can retry.
        assertTrue(login.findViewById(R.id.tv_submit).isEnabled());
    }
}

/*
 * Robolectric tests drive the change-phone flow against the shared stub server. newPhoneStep walks
 * from the mine tab through settings and account safety to the change screen and passes the old
 * phone's SMS check; submit then fills the new phone and its code and taps the same submit button.
 * The success test checks that the server moved the account to the new number, ended the old
 * session and logged the app out, then tries both numbers at the password login. The refusal test
 * covers a wrong code and a number that already has an account, and both leave the accounts and
 * the session as they were.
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

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {
    private static final String PHONE = "13600005555";
    /**
     * Set once per class by AppRun.server(); the tests read accounts and sessions through it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** From the mine tab: settings, account safety, change phone; the old phone's code opens the new phone step. */
    private static Activity newPhoneStep(String phone) {
        Activity main = MineRun.mineTab(phone);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page ignores taps in its first second
        main.findViewById(R.id.vg_setting).performClick();
        Activity settings = AppRun.follow(main);
        settings.findViewById(R.id.ll_safe).performClick();
        Activity safe = AppRun.follow(settings);
        safe.findViewById(R.id.tv_phone_modify).performClick();
        Activity screen = AppRun.follow(safe);
        // askCode taps the code button for this phone and returns the code the server issued,
        // which goes into the old phone's code field before the first submit.
        String code = MineRun.askCode(screen.findViewById(R.id.tv_code), phone);
        ((TextView) screen.findViewById(R.id.et_code)).setText(code);
        screen.findViewById(R.id.tv_submit).performClick();
        // The first step counts as passed only once the new-phone section shows.
        AppRun.waitFor("the new phone step", () -> screen.findViewById(R.id.ll_newPhone).isShown());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps within a second of the last one are dropped
        return screen;
    }

    /**
     * Fills both new-phone fields and taps submit; the caller must have let a second pass since
     * the last tap.
     */
    private static void submit(Activity screen, String phone, String code) {
        ((TextView) screen.findViewById(R.id.et_newPhone)).setText(phone);
        ((TextView) screen.findViewById(R.id.et_newCode)).setText(code);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void newPhoneWithItsCodeReplacesTheOldOneAndLogsOut() {
        Activity screen = newPhoneStep(PHONE);
        // Kept from before the change so the server can be asked afterwards whether this session
        // still exists.
        String token = UserSession.getToken();
        ((TextView) screen.findViewById(R.id.et_newPhone)).setText("13700005555");
        String code = MineRun.askCode(screen.findViewById(R.id.tv_newCode), "13700005555");
        // A second passes after the code button's tap so the submit below is not dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        submit(screen, "13700005555", code);

        // The app leaves for the login page, whose intent carries the login fragment's class name.
        Intent login = LoginFragmentTest.next(screen);
        assertEquals(LoginFragment.class.getName(), login.getStringExtra("fragment_name"));
        assertEquals("手机号修改成功", ShadowToast.getTextOfLatestToast());
        // The old number no longer has an account, the new one holds the same person's data, and
        // the token taken before is no longer a session.
        assertNull(AccountEndpoints.account(server, PHONE));
        assertEquals("钱立新", AccountEndpoints.account(server, "13700005555").get("fullName").getAsString());
        assertFalse(server.store.hasSession(token));
        assertFalse(UserSession.isLoggedIn());

        // the old phone is refused at login, the new one logs in with the same password
        Activity form = AppRun.start(login);
        ((CheckBox) form.findViewById(R.id.cb_protocal)).setChecked(true);
        // Switches the login form from code login to the password form.
        form.findViewById(R.id.tv_login_kind_btn).performClick();
        AppRun.waitFor("the password form", () -> form.findViewById(R.id.ll_psw).isShown());
        ((TextView) form.findViewById(R.id.et_psw_phone)).setText(PHONE);
        ((TextView) form.findViewById(R.id.et_password)).setText("pass5555");
        form.findViewById(R.id.tv_submit).performClick();
        // The old number is refused with the toast for an unregistered phone.
        AppRun.waitFor("the refusal", () -> "该手机号未注册，请使用验证码登录".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((TextView) form.findViewById(R.id.et_psw_phone)).setText("13700005555");
        form.findViewById(R.id.tv_submit).performClick();
        // With the new number the same password opens the main screen, and the stored user centre
        // carries the new number.
        assertEquals(MainActivity.class.getName(), LoginFragmentTest.next(form).getComponent().getClassName());
        assertEquals("13700005555", UserSession.getUserCenter().getPhone());
    }

    @Test
    public void wrongCodeAndAPhoneInUseAreRefused() {
        // Uses a different account from the first test, so its number is still on the server here.
        Activity screen = newPhoneStep("13600000003");
        ((TextView) screen.findViewById(R.id.et_newPhone)).setText("13812345678");
        String code = MineRun.askCode(screen.findViewById(R.id.tv_newCode), "13812345678");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Picks a code sure to be wrong: if the issued code is 1111 the test types 2222, otherwise
        // 1111.
        submit(screen, "13812345678", code.equals("1111") ? "2222" : "1111");
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The right code now passes the code check, but the server refuses the number because
        // another account holds it.
        submit(screen, "13812345678", code);
        AppRun.waitFor("the refusal", () -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the session is kept and neither account's name has changed.
        assertTrue(UserSession.isLoggedIn());
        assertEquals("赵志刚", AccountEndpoints.account(server, "13600000003").get("fullName").getAsString());
        assertEquals("王建国", AccountEndpoints.account(server, "13812345678").get("fullName").getAsString());
    }
}

/*
 * Checks that a redrawn signature is saved only with the right SMS code. The signature page is
 * opened from the mine tab and a new signature is drawn on the pad. A wrong code must be refused
 * with the stored signature unchanged. The right code must close the editor, show the success
 * toast and leave a different signature on the server. That signature must then show again when
 * the page is reopened. The server's account record is read before and after to detect the change.
 */
package com.zalderix.logistics_driver.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.view.Actionbar;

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
public class SignatureTest {
    /**
     * All the tests read and change the signature of this one account.
     */
    private static final String PHONE = "13600003333";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /**
     * Reads the signature field of the account record from the stub server, not from the app.
     */
    private static String signature() {
        return AccountEndpoints.account(server, PHONE).get("signature").getAsString();
    }

    /** Opens the signature page from the mine tab and waits until it shows the saved signature. */
    private static Activity showSignature(Activity main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page ignores taps in its first second
        main.findViewById(R.id.vg_my_report_list).performClick();
        Activity show = AppRun.follow(main);
        AppRun.waitFor("the signature image", () -> ((ImageView) show.findViewById(R.id.iv_signature)).getDrawable() != null);
        assertEquals(View.GONE, show.findViewById(R.id.ll_null).getVisibility());
        return show;
    }

    @Test
    public void redrawnSignatureIsSavedWithTheSmsCodeAndShown() throws InterruptedException {
        Activity main = MineRun.mineTab(PHONE);
        String before = signature();
        Activity show = showSignature(main);

        show.findViewById(R.id.tv_change).performClick();
        Activity edit = AppRun.follow(show);
        View pad = edit.findViewById(R.id.sv_signature);
        MineRun.sign(pad);
        ((Actionbar) edit.findViewById(R.id.actionbar)).getmViewActionbarMenu1().performClick();
        AppRun.waitFor("the SMS dialog", () -> AppRun.dialog() != null);
        Dialog dialog = AppRun.dialog();
        String code = MineRun.askCode(dialog.findViewById(R.id.tv_get_code), PHONE);

        ((TextView) dialog.findViewById(R.id.et_code)).setText(code.equals("1111") ? "2222" : "1111");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the server's signature exactly as it was before the edit.
        assertEquals(before, signature());

        Thread.sleep(1100); // the dialog drops taps within a second of the last one (on the clock)
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.waitFor("the page to close", edit::isFinishing);
        assertEquals("签名修改成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(before, signature());
        // Reopening from the same main activity checks that the new signature loads and the page
        // shows it.
        showSignature(main);
    }
}

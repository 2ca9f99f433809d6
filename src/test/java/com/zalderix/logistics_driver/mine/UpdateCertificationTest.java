/*
 * A Robolectric test of a driver whose ID card and driving licence have expired. The driver opens
 * the mine tab, gets the expiry dialog and follows it into the certification form. The form loads
 * the previous audits' details and photos; the test replaces the two expired dates, submits, and
 * reads the account from the stub server to see the new dates. clearDialogQueue must run first so
 * the expiry dialog is the one shown.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.dialog.DialogQueue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCertificationTest {
    private static final String PHONE = "13600004444";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /**
     * Finds the view whose text is from and sets it to to; the form must already show from.
     */
    private static void change(View root, String from, String to) {
        ((TextView) MineRun.find(root, from)).setText(to);
    }

    /** A new process starts with no queued dialogs; the main screens of earlier tests leave theirs. */
    private static void clearDialogQueue() throws ReflectiveOperationException {
        // queue and current are static fields, hence get and set on null. If DialogQueue renames
        // them, getDeclaredField throws and the test fails.
        Field queue = DialogQueue.class.getDeclaredField("queue");
        queue.setAccessible(true);
        ((Collection<?>) queue.get(null)).clear();
        Field current = DialogQueue.class.getDeclaredField("current");
        current.setAccessible(true);
        current.set(null, null);
    }

    @Test
    public void expiredDocumentsAreUpdatedFromTheStartDialogOverThePreviousAudit() throws ReflectiveOperationException {
        clearDialogQueue();
        Activity main = MineRun.mineTab(PHONE);
        // Waits for a dialog that has a content view, as the expiry dialog does.
        AppRun.waitFor("the expiry dialog", () -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.tvContent) != null);
        Dialog dialog = AppRun.dialog();
        assertEquals("证件到期提醒", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("您的身份证已过期，行驶证已过期，请及时更新", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // A second passes so the tap counts; tapping cancelView is what opens the form, as the
        // follow below shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        dialog.findViewById(R.id.cancelView).performClick();

        // the previous audits fill the form: the ID card's details and photos, the car's licence
        Activity form = AppRun.follow(main);
        View root = form.getWindow().getDecorView();
        // The address and the 2024-01 licence month come from the previous audits.
        AppRun.waitFor("the previous audits", () -> MineRun.find(root, "河北省唐山市丰南区胥各庄镇新华街16号") != null
                && MineRun.find(root, "2024-01") != null);
        assertTrue(AppRun.texts(root).contains("130229197911083418"));
        ImageView front = form.findViewById(R.id.img_id_card_front);
        // A drawable not created from a resource id, for which the shadow gives -1, is taken as
        // the loaded ID photo rather than a placeholder resource.
        AppRun.waitFor("the previous ID photo", () -> front.getDrawable() != null
                && Shadows.shadowOf(front.getDrawable()).getCreatedFromResId() == -1);

        // new dates for the documents that have expired
        change(root, "2021-11-08", "2041-11-08");
        change(root, "2024-01", "2034-01");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(R.id.submit).performClick();
        // Submitting finishes the form.
        AppRun.waitFor("the form to close", form::isFinishing);

        JsonObject user = AccountEndpoints.account(server, PHONE);
        assertEquals("2041-11-08", user.getAsJsonObject("certificates").get("idCard").getAsString());
        // The month entered is stored as its last day, so 2034-01 becomes 2034-01-31.
        assertEquals("2034-01-31", user.getAsJsonArray("cars").get(0).getAsJsonObject()
                .getAsJsonObject("certificates").get("runningLicense").getAsString());
    }
}

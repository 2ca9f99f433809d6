/*
 * Exercises the certification form for a driver whose review was refused. The mine tab shows the
 * refusal and its reason, and its button opens the form filled from the server. OCR scans are
 * refused for lack of a licence token. A new signature is drawn and uploaded, and the hand-filled
 * form is submitted, after which the stub server's stored status and fields are checked. A second
 * test recreates the form's activity and checks that only one form fragment exists.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.signature.SignatureCertificationActivity;
import com.zalderix.logistics_driver.view.Actionbar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import stubserver.CertWalletEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * The account whose server data holds the refused review; both tests use it.
     */
    private static final String PHONE = "13600001111";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    private static TextView view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Taps the view a second after the last tap (the form drops repeated taps within a second). */
    private static void tap(Activity a, int id) {
        // Idling one second before each click keeps every tap outside the form's one-second repeat
        // window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(id).performClick();
    }

    private static void toast(String text) {
        AppRun.waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedDriverResubmitsByHandWithANewSignatureWhileScansAreRefused() {
        Activity main = MineRun.mineTab(PHONE);
        AppRun.waitFor("the refusal", () -> "您的审核被驳回".contentEquals(view(main, R.id.tv_content).getText()));
        assertEquals("驾驶证副页照片不清晰，请重新上传", view(main, R.id.tv_reason).getText().toString());

        view(main, R.id.tv_btn).performClick();
        Activity form = AppRun.follow(main);
        AppRun.waitFor("the details on file", () -> "李振华".contentEquals(view(form, R.id.identity_name).getText()));
        ImageView front = form.findViewById(R.id.img_id_card_front);
        // getCreatedFromResId is -1 for a drawable not built from a resource, so the ID photo was
        // loaded from the server rather than a placeholder.
        AppRun.waitFor("the ID photo on file", () -> front.getDrawable() != null
                && Shadows.shadowOf(front.getDrawable()).getCreatedFromResId() == -1);

        // the OCR licence is refused: a scan does not start
        tap(form, R.id.id_card_front_reset);
        // The refusal toast is read right after the tap without waiting, and no scan screen is
        // started.
        assertEquals("token还未成功获取", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());

        // a new signature is drawn and uploaded to the image service
        tap(form, R.id.sign_info_reset);
        Activity sign = AppRun.follow(form);
        assertTrue(sign instanceof SignatureCertificationActivity);
        View pad = sign.findViewById(R.id.sv_signature);
        // One stroke gives the pad a signature for the menu action to upload.
        MineRun.sign(pad);
        ((Actionbar) sign.findViewById(R.id.actionbar)).getmViewActionbarMenu1().performClick();
        // The signature screen is awaited until it finishes, after the menu tap starts the upload.
        AppRun.waitFor("the upload", sign::isFinishing);

        // filled by hand
        view(form, R.id.identity_address).setText("河北省迁安市兴安大街88号");
        view(form, R.id.professional_qualification_certificate_end_time).setText("2029-06-30");
        // The submit tap comes a second after the last one, so the form does not drop it as a
        // repeat.
        tap(form, R.id.submit);
        AppRun.waitFor("the form to close", form::isFinishing);
        toast("个人信息已提交");
        // After the submit the server holds status 1 and the typed address.
        assertEquals(1, CertWalletEndpoints.certStatus(server, PHONE));
        JsonObject info = CertWalletEndpoints.certInfo(server, PHONE);
        assertEquals("河北省迁安市兴安大街88号", info.get("address").getAsString());
        // The signature path differs from the one on file, so the new upload replaced it. The ID
        // front keeps its stored path because no rescan happened.
        assertNotEquals("cert/13600001111/sign.png", info.get("driverSignUrl").getAsString());
        assertEquals("cert/13600001111/id-front.jpg", info.get("idCardFrontUrl").getAsString());
    }

    @Test
    public void turningTheScreenKeepsOneForm() {
        MineRun.logIn(PHONE);
        ActivityController<CertificationActivity> screen = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class)).setup();
        // Recreating destroys and rebuilds the activity. The restored fragment must not be joined
        // by a second, freshly added form fragment.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserAuthenticationFragment).count());
    }
}

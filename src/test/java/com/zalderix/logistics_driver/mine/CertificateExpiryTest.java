/*
 * Checks that the mine tab shows a reminder for a driver whose ID card has expired. Tapping the
 * info row then opens the certificate update screen with the certificate info attached and its
 * ID-card flag set to 1.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResCertificateInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CertificateExpiryTest {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void expiredIdCardShowsItsReminderOnTheMineTabAndOpensTheUpdate() {
        FragmentActivity main = MineRun.mineTab("13600002222");
        // The tip is filled after the server replies, so non-empty text is the signal to assert.
        AppRun.waitFor("the expiry tip", () -> ((TextView) main.findViewById(R.id.expire_id_card)).length() > 0);

        assertEquals("身份证已于2023-10-08过期，请及时更新",
                ((TextView) main.findViewById(R.id.expire_id_card)).getText().toString());
        // Idling one second moves the clock past the window in which the page ignores taps, so the
        // click is not dropped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page ignores taps in its first second
        main.findViewById(R.id.vg_my_info).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(UpdateCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, (int) ((ResCertificateInfo) next.getSerializableExtra("info")).getIdCardNeedUpdate());
    }
}

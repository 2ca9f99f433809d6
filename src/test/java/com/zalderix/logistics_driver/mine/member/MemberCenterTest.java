/*
 * A Robolectric test of the member centre. A logged-in driver ticks the agreement, picks WeChat
 * and taps pay, and the test checks that the server got the open-member order. The payment result
 * is then sent as a broadcast to the app's receiver, and the app reports it to the server. Even
 * so, the server's member flag stays false, no screen opens and the not-open section stays shown.
 */
package com.zalderix.logistics_driver.mine.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.CertWalletEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {
    private static final String PHONE = "13812345678";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void payingGoesToWeChatWhichIsAbsentSoTheDriverStaysNoMember() {
        MineRun.logIn(PHONE);
        Activity page = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MemberCenterActivity.class));
        View plans = page.findViewById(R.id.con_member_payment);
        AppRun.waitFor("the plans", () -> AppRun.texts(plans).contains("月卡会员"));
        // The not-open section is visible before paying.
        assertEquals(View.VISIBLE, page.findViewById(R.id.con_member_service_not_open).getVisibility());

        ((CheckBox) plans.findViewById(R.id.cbMemberAgreement)).setChecked(true);
        ((CheckBox) plans.findViewById(R.id.cbPayWx)).setChecked(true);
        // Calls made before the tap are skipped, so only a request made by this tap satisfies the
        // wait.
        int before = server.calls.size();
        plans.findViewById(R.id.tvPayPackage).performClick();
        AppRun.waitFor("the order", () -> server.calls.subList(before, server.calls.size()).contains("/app/api/driverMatch/openMember"));

        // WeChat's answer is what the app's receiver hears; even one that says "paid" makes no member
        page.sendBroadcast(new Intent("com.zalderix.logistics_driver.WX_PAY").putExtra("error_code", 0));
        AppRun.waitFor("the report", () -> server.calls.contains("/app/api/driverMatch/upMember"));
        assertFalse(CertWalletEndpoints.vip(server, PHONE));
        // No activity was started from the page after the payment result.
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        assertTrue(page.findViewById(R.id.con_member_service_not_open).isShown());
    }
}

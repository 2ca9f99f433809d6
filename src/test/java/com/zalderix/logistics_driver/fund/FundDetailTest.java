/*
 * Walks a logged-in driver from the mine tab to the wallet and then to the bill list. From that
 * list it opens two bills: a freight income and a withdrawal. openBill finds a row by its amount
 * text and climbs to the row's clickable root. dial taps a contact value and reads the number back
 * from the dial intent. Each step waits for the screen or data from the stub server before it
 * asserts anything.
 */
package com.zalderix.logistics_driver.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FundDetailTest {

    @BeforeClass
    public static void startServer() {
        // The server is shared by the class's tests. Its returned handle is not kept because
        // nothing here reads its store.
        AppRun.server();
    }

    /** Taps the bill row that shows the amount and returns the detail it opens, once shown. */
    private static Activity openBill(Activity bills, String amount) {
        View row = MineRun.find(bills.getWindow().getDecorView(), amount);
        // The amount text sits inside the row, so the loop climbs parents until it reaches the
        // view with the row root's id, which carries the click listener.
        while (row.getId() != R.id.ll_root) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = AppRun.follow(bills);
        // The detail fills in after its request returns, so a visible root is the sign that its
        // data has arrived.
        AppRun.waitFor("the detail", () -> detail.findViewById(R.id.ll_root).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Taps the value shown beside the row's title and returns the number the dialer was given. */
    private static String dial(Activity detail, String title) {
        // Finds the title label, then looks up the value view under the label's parent, so title
        // and value must share a direct parent.
        View content = MineRun.find(detail.findViewById(R.id.ll_content), title);
        ((View) content.getParent()).findViewById(R.id.tv_content).performClick();
        // Robolectric records started activities instead of launching them, so the dial intent is
        // read back here. getSchemeSpecificPart drops the URI scheme and leaves only the number.
        Intent dial = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().getSchemeSpecificPart();
    }

    @Test
    public void billDetailsShowTheirLayoutAndDialTheirContact() {
        Activity wallet = MineRun.wallet(MineRun.mineTab("13812345678"));
        wallet.findViewById(R.id.wallet_bill_linear).performClick();
        Activity bills = AppRun.follow(wallet);
        // Waiting for the freight amount means the list's reply has arrived before any row is
        // searched.
        AppRun.waitFor("the bills", () -> AppRun.texts(bills.getWindow().getDecorView()).contains("+1,865.50"));

        // freight: money in, the payer's phone
        Activity freight = openBill(bills, "+1,865.50");
        String shown = AppRun.texts(freight.findViewById(R.id.ll_content));
        assertTrue(shown, shown.contains("YD202403030007") && shown.contains("已到账"));
        assertEquals("13911057788", dial(freight, "联系打款方："));

        // a withdrawal: its steps, the card, customer service
        Activity draw = openBill(bills, "-2,000.00");
        assertEquals(View.VISIBLE, draw.findViewById(R.id.ll_step).getVisibility());
        // A width above zero shows the step view has been measured and laid out, not only made
        // visible.
        AppRun.waitFor("the steps laid out", () -> draw.findViewById(R.id.stepView).getWidth() > 0);
        shown = AppRun.texts(draw.findViewById(R.id.ll_content));
        assertTrue(shown, shown.contains("中国建设银行") && shown.contains("4321") && shown.contains("2024-03-01 10:12:00"));
        assertEquals("400-860-5580", dial(draw, "联系客服："));
    }
}

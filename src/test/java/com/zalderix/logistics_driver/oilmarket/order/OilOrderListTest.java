/*
 * Opens the oil order list page directly through PageNavigator with one driver's session and
 * checks its rows against the stub server's data: newest first, only that driver's orders, and
 * narrowing by pay type through the action bar popup.
 */
package com.zalderix.logistics_driver.oilmarket.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.utils.PageNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The oil order list, opened from the wallet: the user's own orders, newest first, by pay type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OilOrderListTest {
    /**
     * Shared server handle used for the login token.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void listShowsTheUsersOrdersNewestFirstAndFiltersByPayType() {
        // Session set through UserSession without the login screen.
        UserSession.saveToken(server.store.login("13812345678"));
        PageNavigator.openFragment(RuntimeEnvironment.getApplication(), OilOrderListFragment.class.getName());
        // The navigator's start is only recorded, so the recorded intent is taken and launched.
        Activity page = AppRun.start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        // The older order showing marks the list as loaded.
        AppRun.waitFor("the orders", () -> AppRun.texts(root).contains("2024-06-12 08:30:15"));
        String shown = AppRun.texts(root);
        // The newer order's time must come before the older one.
        assertTrue(shown, shown.indexOf("2024-07-08 17:12:40") < shown.indexOf("2024-06-12 08:30:15"));
        assertTrue(shown, shown.contains("壳牌北京西三环加油站") && shown.contains("308.00") && shown.contains("加油量：40.00L"));
        assertFalse(shown, shown.contains("京通快速路")); // another driver's order

        // The action bar menu opens the popup of pay types.
        page.findViewById(com.zalderix.logistics_driver.R.id.view_actionbar_menu_1).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the pay types", () -> AppRun.texts(popup).contains("扫码付款"));
        for (View v : popup.getTouchables()) {
            // Matches the whole text with its trailing newline, so only the view that shows just
            // this label is tapped, not a parent that also contains it.
            if (AppRun.texts(v).equals("扫码付款\n")) {
                v.performClick();
            }
        }
        // The older order drops out once only scan-paid orders are listed.
        AppRun.waitFor("the scan-paid orders", () -> !AppRun.texts(root).contains("2024-06-12 08:30:15"));
        assertTrue(AppRun.texts(root).contains("壳牌北京西三环加油站"));
    }
}

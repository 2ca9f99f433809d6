/*
 * Drives the wallet screen, reached from the mine tab, against the shared stub server and checks
 * what it renders. The first test compares the balance card with the balance the server holds for
 * the phone. It then opens the bills page, narrows it to one bill type through the filter popup
 * and checks that month headers and their bills appear newest month first. The second test uses a
 * phone with no bank wallet and checks that the card pager still shows a card. Every step waits on
 * rendered text or adapter state instead of assuming that a load has finished.
 */
package com.zalderix.logistics_driver.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.math.BigDecimal;

import stubserver.CertWalletEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    /**
     * Driver phone used both to log in and to ask the server's store for the expected balance.
     */
    private static final String PHONE = "13812345678";
    /**
     * Set once before any test and read by the first test for the balance the card must show.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Taken from AppRun, so the app under test and the assertions talk to one server.
        server = AppRun.server();
    }

    @Test
    public void walletShowsTheServersBalanceAndBillsOfAChosenTypeNewestFirstByMonth() {
        Activity wallet = MineRun.wallet(MineRun.mineTab(PHONE));
        View cards = wallet.findViewById(R.id.view_pager);
        // The card text exists only once the pager has loaded, so reading the balance earlier
        // would compare against empty text.
        AppRun.waitFor("the wallet cards", () -> AppRun.texts(cards).contains("平安银行运费账户"));
        // The server's value is reformatted to two decimals the way the card shows it, e.g.
        // "1865.5" becomes "1865.50"; setScale(2) with no rounding mode throws if the value
        // carries more than two decimals.
        String balance = new BigDecimal(CertWalletEndpoints.balance(server, PHONE)).setScale(2).toPlainString();
        assertTrue(AppRun.texts(cards), AppRun.texts(cards).contains(balance));

        wallet.findViewById(R.id.wallet_bill_linear).performClick();
        // The bill row starts a new activity, and follow returns it so its decor view can be
        // searched.
        View bills = AppRun.follow(wallet).getWindow().getDecorView();
        // An amount from the unfiltered list proves the first page has loaded before the filter is
        // touched.
        AppRun.waitFor("the bills", () -> AppRun.texts(bills).contains("+1,865.50"));
        MineRun.find(bills, "筛选").performClick();
        // The filter is a PopupWindow outside the bills view, so it is taken as the application's
        // latest popup.
        PopupWindow filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The type names come from the server, so the popup holds no entry until they arrive.
        AppRun.waitFor("the bill types", () -> MineRun.find(filter.getContentView(), "运费") != null);
        MineRun.find(filter.getContentView(), "运费").performClick();
        // The freight bill being present while the two other amounts are gone shows that the list
        // was reloaded for the chosen type alone.
        AppRun.waitFor("the freight bills only", () -> AppRun.texts(bills).contains("+3,875.00")
                && !AppRun.texts(bills).contains("-480.00") && !AppRun.texts(bills).contains("-2,000.00"));
        String shown = AppRun.texts(bills);
        // Compares first occurrences in the joined text: 2024年03月, then +1,865.50, then 2024年02月,
        // then +3,875.00, so months run newest first and each bill sits under its own month.
        assertTrue(shown, shown.indexOf("2024年03月") < shown.indexOf("+1,865.50")
                && shown.indexOf("+1,865.50") < shown.indexOf("2024年02月")
                && shown.indexOf("2024年02月") < shown.indexOf("+3,875.00"));
    }

    @Test
    public void aDriverWithNoBankWalletsStillSeesTheCashCard() {
        // A phone that has no bank wallets on the server.
        Activity wallet = MineRun.wallet(MineRun.mineTab("13600001111"));
        ViewPager cards = wallet.findViewById(R.id.view_pager);
        // The adapter is null-checked before its count because the pager has no adapter until the
        // wallet data arrives.
        AppRun.waitFor("the wallet loaded", () -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertTrue(AppRun.texts(cards), AppRun.texts(cards).contains("金融"));
    }
}

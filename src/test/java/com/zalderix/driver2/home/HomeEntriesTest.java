/*
 * Drives the home page's entry tiles in Robolectric against the StubServer that AppRun starts,
 * each test logging a seeded phone in before MainActivity is built. entry taps a tile by its title
 * and follows to the screen it starts, and open does the same for a row on that screen. goods
 * waits for a PullToRefreshLayout list to fill before reading its visible texts. One test adds a
 * running line through two place dialogs driven by pick and checks it both in the server's store
 * and on screen; the others read the zones and quotation screens.
 */
package com.zalderix.driver2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.zalderix.driver2.business.running.AddRunningPathActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.mine.MineRun;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.StubServer;

/** The home page's entries: running lines (常跑线路), goods owners' zones (货主专区) and port quotations (行情报价). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class HomeEntriesTest {
    /**
     * Kept from startServer so tests can read the request paths the server recorded and the lines
     * it stored.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** Logs the phone in, taps the home page's entry with this title; the screen it opens. */
    private static Activity entry(String phone, String title) {
        MineRun.logIn(phone);
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View root = main.getWindow().getDecorView();
        AppRun.waitFor("the home entries", () -> MineRun.find(root, title) != null);
        View tile = MineRun.find(root, title);
        // From the view showing the title, parents are climbed to the RecyclerView's direct child,
        // so the tap lands on the whole item view rather than on its text.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        return AppRun.follow(main);
    }

    /** Taps the shown row (or any view) under root that shows the text; the screen it opens. */
    private static Activity open(Activity from, String text) {
        View view = MineRun.find(from.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        return AppRun.follow(from);
    }

    /** The goods list's texts, once the server's reply has filled it. */
    private static String goods(Activity activity) {
        PullToRefreshLayout list = activity.findViewById(R.id.pull_layout);
        // Polls the adapter count, so the texts are read only once at least one item is bound.
        AppRun.waitFor("the goods", () -> list.getAdapter().getItemCount() > 0);
        return AppRun.texts(list);
    }

    /** Picks province and city in the place dialog that the view opens, and confirms. */
    private static void pick(Activity activity, int view, String province, String city) {
        activity.findViewById(view).performClick();
        for (String place : new String[]{province, city}) {
            AppRun.waitFor(place, () -> AppRun.dialog() != null && MineRun.find(AppRun.dialog().getWindow().getDecorView(), place) != null);
            View row = MineRun.find(AppRun.dialog().getWindow().getDecorView(), place);
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            // The condition holds at once, so this only idles the main looper one more time,
            // letting the dialog act on the tap before the next name is looked for.
            AppRun.waitFor("the next level", () -> true);
        }
        AppRun.dialog().findViewById(R.id.btn_confirm).performClick();
        // Waiting for the dialog to close keeps a following pick from finding this one still
        // showing.
        AppRun.waitFor("the dialog to close", () -> AppRun.dialog() == null);
    }

    @Test
    public void aDriverWithNoLinesAddsOneAndFindsItsGoods() {
        Activity running = entry("13700000003", "常跑线路");
        // With no lines yet there is no row to wait for, so the wait is on the list request
        // reaching the server.
        AppRun.waitFor("the list", () -> server.calls.contains("/app/api/v1/run/list"));
        AppRun.waitFor("the add button", () -> running.findViewById(R.id.tv_add_line) != null
                && running.findViewById(R.id.tv_add_line).isShown());

        running.findViewById(R.id.tv_add_line).performClick();
        Activity adding = AppRun.follow(running);
        assertTrue(adding instanceof AddRunningPathActivity);
        pick(adding, R.id.tv_start_place, "河北省", "唐山市");
        pick(adding, R.id.tv_end_place, "北京市", "北京市");
        adding.findViewById(R.id.tv_submit).performClick();
        AppRun.waitFor("the saved line", adding::isFinishing);
        List<JsonObject> lines = server.store.runLines("13700000003");
        assertEquals(1, lines.size());
        assertEquals("唐山市", lines.get(0).get("originCity").getAsString());
        assertEquals("北京市", lines.get(0).get("targetProvince").getAsString());

        // receiveResult hands the finished add screen's result code to the list screen as
        // onActivityResult would; the next wait expects the list to show the new line.
        Shadows.shadowOf(running).receiveResult(adding.getIntent(), Shadows.shadowOf(adding).getResultCode(), null);
        PullToRefreshLayout list = running.findViewById(R.id.pull_layout);
        AppRun.waitFor("the new line", () -> AppRun.texts(list).contains("河北省唐山市"));
        assertTrue(AppRun.texts(list), AppRun.texts(list).contains("1条货源") && AppRun.texts(list).contains("约232公里"));

        // The row for the added line opens its goods, which must hold one seeded item and not the
        // other.
        String shown = goods(open(running, "河北省唐山市"));
        assertTrue(shown, shown.contains("螺纹钢 HRB400"));
        assertFalse(shown, shown.contains("热轧卷板"));
    }

    @Test
    public void zonesListTheOwnersWithOpenGoodsAndOpenTheirGoods() {
        Activity zones = entry("13812345678", "货主专区");
        AppRun.waitFor("the zones", () -> AppRun.texts(zones.getWindow().getDecorView()).contains("唐山华泰钢铁有限公司"));
        String shown = AppRun.texts(zones.getWindow().getDecorView());
        assertTrue(shown, shown.contains("2条货源") && shown.contains("天津荣程钢铁集团有限公司"));
        assertFalse(shown, shown.contains("藁城粮食储备库"));

        String goods = goods(open(zones, "唐山华泰钢铁有限公司"));
        assertTrue(goods, goods.contains("螺纹钢 HRB400") && goods.contains("热轧卷板"));
        assertFalse(goods, goods.contains("冷轧板"));
    }

    @Test
    public void quotationsAreListedByPortNewestFirst() {
        Activity quotations = entry("13812345678", "行情报价");
        View root = quotations.getWindow().getDecorView();
        AppRun.waitFor("the quotations", () -> AppRun.texts(root).contains("曹妃甸港"));
        String shown = AppRun.texts(root);
        assertTrue(shown, shown.contains("更新时间：2024-03-05 09:00:00"));
        // texts walks the views depth first, so indexOf order is screen order; a port missing from
        // the text gives -1 and fails the comparison.
        assertTrue(shown, shown.indexOf("曹妃甸港") < shown.indexOf("天津港") && shown.indexOf("天津港") < shown.indexOf("京唐港"));
        assertTrue(shown, shown.contains("纽曼块") && shown.contains("968.50"));
    }
}

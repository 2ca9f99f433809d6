/*
 * Tests the goods list fragment, hosted in ContainerActivity, against the shared stub server. open
 * logs a driver in, passes a FindGoodQueryParams parcel, and starts the container with the
 * fragment's class name; list then waits for the adapter to have rows. Tests check row order and
 * filtering, and the intent a row tap sends to the detail. They also check how the goods-type
 * dialog and the start-place picker re-query and update the header fields. openStartPicker must
 * come before pick, which reads the open dialog and taps one level at a time.
 */
package com.zalderix.driver2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.zalderix.driver2.ContainerActivity;
import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.zalderix.driver2.home.bean.FindGoodQueryParams;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsTest {
    /**
     * Set once per class; logins and goods in its store are shared by every test here.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** Opens the goods list as the home page's entries do: in a ContainerActivity, with a query. */
    private static Activity open(FindGoodQueryParams query) {
        // The token is in the session before the container starts, so the fragment's first request
        // is made as this driver.
        UserSession.saveToken(server.store.login("13812345678"));
        Bundle args = new Bundle();
        // The query travels as a Parcelable under this key, inside the bundle sent as arg2.
        args.putParcelable("find_good_param", query);
        // arg1 names the fragment class the container should host.
        return AppRun.start(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("arg1", FindGoodsFragment.class.getName()).putExtra("arg2", args));
    }

    /** The list's rows, once the server's reply has filled it. */
    private static PullToRefreshLayout list(Activity activity) {
        PullToRefreshLayout list = activity.findViewById(R.id.pull_layout);
        // Waits until the adapter has at least one row, so an empty reply never satisfies it.
        AppRun.waitFor("the goods list", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void singleGoodsFromTheHomeEntryListOpenSourcesNewestFirstAndOpenTheDetail() {
        Activity activity = open(new FindGoodQueryParams.Builder().setGoodTypesStr("2").build());
        PullToRefreshLayout list = list(activity);
        String shown = AppRun.texts(list);

        // Exactly three rows match this type filter.
        assertEquals(3, list.getAdapter().getItemCount());
        // Each row renders as start, an arrow line, end, then the goods tags, and the newest
        // source comes first.
        assertTrue(shown, shown.startsWith("北京市大兴区\n→\n河北省保定市高碑店市\n建材 水泥"));
        // Comparing indexes checks the order of two rows within the joined text.
        assertTrue(shown, shown.indexOf("螺纹钢") < shown.indexOf("冷轧板"));
        assertFalse(shown, shown.contains("热轧卷板") || shown.contains("玉米"));

        list.getRecyclerView().getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the newest source, and arg2 true marks it as online.
        assertEquals("src1003", next.getStringExtra("arg1"));
        assertTrue(next.getBooleanExtra("arg2", false));
    }

    @Test
    public void theTypeDialogNarrowsARouteToBatchGoods() {
        Activity activity = open(new FindGoodQueryParams.Builder().setStartProvince("河北省").build());
        // Filtering by start province alone gives two rows before the type dialog narrows them.
        assertEquals(2, list(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.map_tv_good_type).performClick();
        AppRun.waitFor("the type dialog", () -> AppRun.dialog() != null
                && AppRun.dialog().findViewById(R.id.tv_batch) != null);
        AppRun.dialog().findViewById(R.id.tv_batch).performClick();
        // A condition that is true at once, used only to let the selection settle between the two
        // dialog taps.
        AppRun.waitFor("the next tap", () -> true);
        AppRun.dialog().findViewById(R.id.tv_done).performClick();

        PullToRefreshLayout list = activity.findViewById(R.id.pull_layout);
        // Confirming re-queries, and the list drops to the single batch source.
        AppRun.waitFor("the batch goods", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(AppRun.texts(list).contains("热轧卷板"));
        assertEquals("批量货源", ((TextView) activity.findViewById(R.id.map_tv_good_type)).getText().toString());
        // The start field keeps its province, so the type filter is added to the route rather than
        // replacing it.
        assertEquals("河北省", ((TextView) activity.findViewById(R.id.map_tv_start_addr)).getText().toString());
    }

    /** Taps the start field and waits for its place picker. */
    private static void openStartPicker(Activity activity) {
        activity.findViewById(R.id.map_tv_start_addr).performClick();
        // The picker is recognised by its rv list, which pick then reads.
        AppRun.waitFor("the place picker", () -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.rv) != null);
    }

    /** Taps the picker's row that shows the label. */
    private static void pick(String label) {
        androidx.recyclerview.widget.RecyclerView rows = AppRun.dialog().findViewById(R.id.rv);
        // Rows render as the label plus a newline, so the wait ends only once that label is on
        // screen.
        AppRun.waitFor(label, () -> AppRun.texts(rows).contains(label + "\n"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Only rows whose whole text equals the label are tapped, not rows that merely contain
            // it.
            if (AppRun.texts(row).equals(label + "\n")) {
                row.performClick();
            }
        }
        // Lets the picker load the next level before the next pick.
        AppRun.waitFor("the next level", () -> true);
    }

    @Test
    public void theStartPickerChoosesACountyOfTheSeedAndNarrowsTheList() {
        Activity activity = open(new FindGoodQueryParams.Builder().build());
        // An empty query lists goods from every start, so more than one row.
        assertTrue(list(activity).getAdapter().getItemCount() > 1);

        openStartPicker(activity);
        // Province, city and county are picked in order; each pick replaces the rows with the next
        // level.
        pick("河北省");
        pick("唐山市");
        pick("迁安市");
        AppRun.dialog().findViewById(R.id.btn_confirm).performClick();

        PullToRefreshLayout list = activity.findViewById(R.id.pull_layout);
        // Confirming at county level leaves only the one source starting there.
        AppRun.waitFor("the goods from 迁安市", () -> list.getAdapter().getItemCount() == 1);
        // The row's start joins all three picked levels.
        assertTrue(AppRun.texts(list), AppRun.texts(list).startsWith("河北省唐山市迁安市\n→\n北京市大兴区"));
    }

    @Test
    public void theStartPickerReopensAtTheCountiesOfTheChosenCity() {
        Activity activity = open(new FindGoodQueryParams.Builder().build());
        list(activity);
        openStartPicker(activity);
        pick("河北省");
        pick("唐山市");
        // Confirmed at city level, so the next opening should start at that city's counties.
        AppRun.dialog().findViewById(R.id.btn_confirm).performClick();

        // the second tap on the same field comes after the click guard's pause
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppRun.waitFor("the next tap", () -> true);
        // Picking the county straight away checks where the picker reopened; pick's wait fails if
        // the county never appears.
        openStartPicker(activity);
        pick("迁安市");
    }
}

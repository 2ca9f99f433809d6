/*
 * A Robolectric test signs up for two offline goods and then cancels one. offlineGoods opens the
 * main screen's goods tab, found through goodsTab and goodsList, and filters it; signUp taps a row
 * and signs up on the detail it opens. The test checks the server's sign-up records, reads them in
 * the mine tab's sign-up list and cancels the first there. It watches that record's status go from
 * 0 to 2 while the second stays 0. The tall screen lets the list lay out more rows as children,
 * and signUp only searches rows that are laid out.
 */
package com.zalderix.logistics_driver.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.zalderix.driver2.home.FindGoodsFragment;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Signing up for offline goods from their detail, then the sign-up in 我的报名单, cancelled there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SignUpTest {
    private static final String PHONE = "13700000003";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The main screen's 找货 tab narrowed to 线下货源 in its type dialog, once the server's reply has filled it. */
    private static Activity offlineGoods() {
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // The second tab, index 1, opens the goods fragment.
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        // goodsList is null until the goods fragment has a view.
        AppRun.waitFor("the goods tab", () -> goodsList(main) != null);
        // getNextStartedActivity removes each queued intent as it returns it, so this loop empties
        // the queue and the next intent taken from this screen is one started by the taps below.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened by itself (e.g. the announcement page) is left aside
        }
        goodsTab(main).findViewById(R.id.map_tv_good_type).performClick();
        // The dialog counts as open only once it holds the offline option.
        AppRun.waitFor("the type dialog", () -> AppRun.dialog() != null && AppRun.dialog().findViewById(R.id.tv_offline) != null);
        AppRun.dialog().findViewById(R.id.tv_offline).performClick();
        AppRun.waitFor("the next tap", () -> true);
        AppRun.dialog().findViewById(R.id.tv_done).performClick();
        // The list counts as filtered once a row with this goods text appears.
        AppRun.waitFor("the offline goods", () -> AppRun.texts(goodsList(main)).contains("日用百货"));
        return main;
    }

    /** The page of the main screen's 找货 tab, once shown. */
    private static View goodsTab(Activity main) {
        // Only a goods fragment that has a view counts; the result is null while none has one.
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FindGoodsFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static PullToRefreshLayout goodsList(Activity main) {
        View tab = goodsTab(main);
        return tab == null ? null : tab.findViewById(R.id.pull_layout);
    }

    /** Taps the goods row that shows the text, and 报名 on the detail it opens; the detail. */
    private static Activity signUp(Activity goods, String text) {
        RecyclerView rows = goodsList(goods).getRecyclerView();
        // Only rows laid out as children are searched, and each one whose text includes the given
        // text is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppRun.texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).performClick();
            }
        }
        Activity detail = AppRun.follow(goods);
        TextView button = detail.findViewById(R.id.tv_rob);
        // The button shows the sign-up label once the detail has loaded; after the tap the test
        // waits for it to change to the signed-up label.
        AppRun.waitFor("the detail", () -> "报名".contentEquals(button.getText()));
        button.performClick();
        AppRun.waitFor("the sign-up", () -> "已报名".contentEquals(button.getText()));
        return detail;
    }

    @Test
    public void signUpsAreMadeListedAndCancelled() {
        MineRun.logIn(PHONE);
        // Location is granted before the main screen starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity goods = offlineGoods();
        Activity detail = signUp(goods, "日用百货");
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("顺义空港物流园 3号库"));
        signUp(goods, "家电配件");
        // The server keeps both sign-ups; the first is for src1004 with status 0.
        List<JsonObject> made = server.store.enrolls(PHONE);
        assertEquals(2, made.size());
        assertEquals("src1004", made.get(0).get("sourceId").getAsString());
        assertEquals(0, made.get(0).get("status").getAsInt());

        FragmentActivity main = MineRun.mineTab(PHONE);
        main.findViewById(R.id.vg_my_sign).performClick();
        Activity mine = AppRun.follow(main);
        View root = mine.getWindow().getDecorView();
        // Waits until both sign-ups appear, then checks the place, region and reference price
        // shown.
        AppRun.waitFor("my sign-ups", () -> AppRun.texts(root).contains("日用百货") && AppRun.texts(root).contains("家电配件"));
        String shown = AppRun.texts(root);
        assertTrue(shown, shown.contains("顺义空港物流园") && shown.contains("北京市·北京市") && shown.contains("参考运价：75.00元/"));

        View row = MineRun.find(root, "日用百货");
        // Climbs from the text view up to the row's card, so the operation button found is the one
        // in that row.
        while (row.getId() != R.id.cv_root) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.tv_operation).performClick();
        // Confirms the cancel in the dialog that opens.
        MineRun.find(AppRun.dialog().getWindow().getDecorView(), "确认").performClick();
        // Status 2 on the first record marks the cancel. The screen then shows the cancelled
        // label, and the second record keeps status 0.
        AppRun.waitFor("the cancel", () -> server.store.enrolls(PHONE).get(0).get("status").getAsInt() == 2);
        AppRun.waitFor("the cancelled sign-up", () -> AppRun.texts(root).contains("已取消"));
        assertEquals(0, server.store.enrolls(PHONE).get(1).get("status").getAsInt());
    }
}

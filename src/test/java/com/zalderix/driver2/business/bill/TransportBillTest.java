/*
 * Drives the driver app's waybill tab end to end under Robolectric, against a stub server shared
 * by the whole class. Tests set a waybill's status in the server's store, then open the main
 * screen with main() and pick a status page with page(). They find a row by its text with row(),
 * open its actions with expand(), and tap through the app. They then assert on toasts, shown texts
 * and the fields the server stored. Replies and page changes arrive after the taps, so each such
 * step is awaited with AppRun.waitFor.
 */
package com.zalderix.driver2.business.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonObject;
import com.quabevik.adapter.BaseFragmentPagerAdapter;
import com.quabevik.android.pullrefresh.PullToRefreshLayout;
import com.zalderix.driver2.business.FileWebViewActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.mine.MineRun;

import org.heaven7.core.view.SlidingTabLayout;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The waybill tab of the main screen: its lists by status, a waybill's detail, and the actions of each state. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TransportBillTest {
    /**
     * Obtained once for the class and shared by every test; tests that depend on a waybill's
     * status set it in the store before loading the list that shows it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The main screen of the logged-in driver, on its waybill tab. */
    private static FragmentActivity main() {
        // Saves the stub server's login token so the started main screen's requests run as this
        // driver.
        UserSession.saveToken(server.store.login("13812345678"));
        FragmentActivity main = (FragmentActivity) AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        // The waybill tab builds its sliding tabs after the click, so their view is awaited before
        // main returns.
        AppRun.waitFor("the waybill tab", () -> main.findViewById(R.id.stl_sliding_tab) != null);
        return main;
    }

    /** Taps the waybill tab's page with this title; its list, once the server's reply has filled it. */
    private static RecyclerView page(Activity main, String title) {
        // Every tab with a matching title is clicked; with no match the pager stays on its current
        // page, and the waits below run against that page.
        for (TextView tab : ((SlidingTabLayout) main.findViewById(R.id.stl_sliding_tab)).getTitleTextViews()) {
            if (tab.getText().toString().equals(title)) {
                tab.performClick();
            }
        }
        ViewPager pager = main.findViewById(R.id.frl_container);
        BaseFragmentPagerAdapter pages = (BaseFragmentPagerAdapter) pager.getAdapter();
        // The pager creates a page's fragment and view after the switch, so the fragment's view is
        // awaited before its list is looked up.
        AppRun.waitFor(title, () -> pages.getFragment(pager.getCurrentItem()).getView() != null);
        PullToRefreshLayout list = pages.getFragment(pager.getCurrentItem()).getView()
                .findViewById(R.id.pull_layout_drivers_list_activity);
        // Waits for the reply to fill the adapter; a status page with no waybills never passes
        // this wait.
        AppRun.waitFor("the list of " + title, () -> list.getAdapter().getItemCount() > 0);
        return list.getRecyclerView();
    }

    /** The row that shows this text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only the rows laid out are children of the RecyclerView, so rows outside the screen are
        // not found; the tall screen of the class's qualifiers lays out more of them.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The row that shows this text, with its actions open ("展开更多"). */
    private static View expand(RecyclerView list, String rowText) {
        // The row is looked up again at each step, since the list may rebind or replace the row's
        // view after the click; a missing row throws a NullPointerException here.
        if (!row(list, rowText).findViewById(R.id.layout_actions).isShown()) {
            row(list, rowText).findViewById(R.id.vg_fold).performClick();
            AppRun.waitFor("the actions", () -> row(list, rowText).findViewById(R.id.layout_actions).isShown());
        }
        return row(list, rowText);
    }

    /** Taps the shown view with this text. */
    private static void click(View root, String text) {
        // Buttons are TextViews too, so this also taps buttons; the text must match exactly, and
        // hidden views are skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
            return;
        }
        // The walk goes on after a match in one child, so every shown view with the text gets
        // tapped, not only the first.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            click(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /** The detail of a waybill waiting to be taken, once it has loaded. */
    private static Activity waitingDetail() {
        // Status 2 puts wb3002 on the 待接单 page, where its row is found by its address.
        server.store.setWaybillStatus("wb3002", 2);
        FragmentActivity main = main();
        row(page(main, "待接单"), "天津港散货物流中心").performClick();
        Activity detail = AppRun.follow(main);
        // The detail's fields arrive with its reply, so the 运单编号 label marks that it has loaded.
        AppRun.waitFor("the detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("运单编号"));
        return detail;
    }

    @Test
    public void eachTabListsTheWaybillsOfItsStatuses() {
        server.store.setWaybillStatus("wb3003", 3);
        // With wb3003 at status 3, the 回单中 page holds at least its row.
        RecyclerView list = page(main(), "回单中");

        // The list's texts are the failure message, showing what the page held instead.
        assertTrue(AppRun.texts(list), row(list, "济南历城钢材加工园") != null);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.state_text);
            // Rows without a state_text view pass; the others must carry one of the page's two
            // states.
            assertTrue(state == null || state.getText().toString().matches("待确认回单|回单已打回"));
        }
    }

    @Test
    public void aWaybillOpensItsDetailWithItsRouteAndActions() {
        Activity detail = waitingDetail();

        String shown = AppRun.texts(detail.getWindow().getDecorView());
        // The labels are matched exactly: the full-width colons, the plain colon of 路程 and the
        // spaces after some labels are part of the expected text.
        assertTrue(shown, shown.contains("运单编号：YD202403040017") && shown.contains("运输人：王建国")
                && shown.contains("路程: 约") && shown.contains("发货人： 张伟") && shown.contains("收货人： 陈晨")
                && shown.contains("发货地址： 唐山华泰钢铁 丰润库（丰润区华泰路1号）"));
        assertTrue(shown, shown.contains("异常申请") && shown.contains("上传回单"));
        boolean carShown = false;
        // Looks through all markers on screen for one titled with the place 天津市宁河区.
        for (Marker marker : ((MapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            carShown |= "天津市宁河区".equals(marker.getTitle());
        }
        assertTrue(carShown);
    }

    @Test
    public void closingTheTrackBringsTheMapBackOverTheStartingAddress() {
        Activity detail = waitingDetail();
        MapView map = detail.findViewById(R.id.map);
        Marker start = null;
        // The last marker whose title starts with 唐山 is kept; with none, start stays null and the
        // asserts below throw.
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            start = marker.getTitle().startsWith("唐山") ? marker : start;
        }

        detail.findViewById(R.id.tv_track).performClick();
        // Runs the main looper's pending work so the tap's effects are applied before the clock
        // moves.
        ShadowLooper.idleMainLooper();
        // Robolectric's clock stands still unless advanced, so moving it two seconds makes the
        // second tap come later than the first rather than at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(R.id.tv_track).performClick();
        ShadowLooper.idleMainLooper();
        // After the second tap, the camera's target must be the start marker's position to within
        // 1e-6 degrees on each axis.
        assertEquals(start.getPosition().latitude, map.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(start.getPosition().longitude, map.getMap().getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void cancellingAWaitingWaybillMovesItToDone() {
        // At status 1, wb3001's row on 待接单 offers 申请违约 among its folded actions.
        server.store.setWaybillStatus("wb3001", 1);
        FragmentActivity main = main();
        RecyclerView waiting = page(main, "待接单");
        click(expand(waiting, "北京大兴建材市场"), "申请违约");
        AppRun.dialog().findViewById(R.id.textView_button_yes).performClick();

        // The same list is reused: the app reloads it after the reply, and the row's disappearance
        // marks that reload.
        AppRun.waitFor("the refreshed list", () -> row(waiting, "北京大兴建材市场") == null);
        assertEquals("申请违约 成功!", ShadowToast.getTextOfLatestToast());
        // The store shows what the request did: the waybill's status is 9, which the 已完成 page
        // lists as 已取消.
        assertEquals(9, server.store.waybill("wb3001").get("waybillOrderStatus").getAsInt());
        RecyclerView done = page(main, "已完成");
        AppRun.waitFor("the cancelled waybill", () -> row(done, "北京大兴建材市场") != null);
        assertEquals("已取消", ((TextView) row(done, "北京大兴建材市场").findViewById(R.id.state_text)).getText());
    }

    @Test
    public void aRefusedCancellationShowsTheServersMessage() {
        server.store.setWaybillStatus("wb3001", 1);
        RecyclerView waiting = page(main(), "待接单");
        // Changing the status after the list has loaded leaves 申请违约 on the row while the server
        // refuses it, so the toast must carry the server's own message.
        server.store.setWaybillStatus("wb3001", 2);
        click(expand(waiting, "北京大兴建材市场"), "申请违约");
        AppRun.dialog().findViewById(R.id.textView_button_yes).performClick();

        AppRun.waitFor("the refusal", () -> "当前运单不能申请违约".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void remindingTheOwnerIsRecorded() {
        server.store.setWaybillStatus("wb3003", 3);
        RecyclerView receipts = page(main(), "回单中");
        click(expand(receipts, "济南历城钢材加工园"), "催单");
        AppRun.waitFor("the reminder", () -> "催单 成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Success is checked in the store by the remindTime field it records on the waybill.
        assertTrue(server.store.waybill("wb3003").has("remindTime"));
    }

    /** Adds a photo through the form's add tile (first in its grid): the upload tip, the picker sheet, the system's picker. */
    private static void addPhoto(Activity form, int grid) throws Exception {
        // Granted before the tap, so no permission request interrupts the flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((RecyclerView) form.findViewById(grid)).getChildAt(0).performClick();
        AppRun.dialog().findViewById(R.id.textView_button_yes).performClick(); // the upload tip
        // The tip dialog may still be the current dialog, so the wait also requires the sheet's
        // pick button.
        AppRun.waitFor("the picker sheet", () -> AppRun.dialog() != null
                && AppRun.dialog().findViewById(R.id.btn_pick_photo) != null);
        AppRun.dialog().findViewById(R.id.btn_pick_photo).performClick();
        File photo = new File(form.getCacheDir(), "photo.jpg");
        // The picked file holds plain text bytes, not image data.
        Files.write(photo.toPath(), "a photo".getBytes());
        ShadowActivity shadow = Shadows.shadowOf(form);
        // The picker is started after the sheet's tap, so the started intent is awaited before
        // answering it.
        AppRun.waitFor("the picker", () -> shadow.peekNextStartedActivityForResult() != null);
        // Answers that request with RESULT_OK and the file's Uri, as the system picker would.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The submit button is enabled once the form holds the photo, which marks the end of
        // addPhoto.
        AppRun.waitFor("the submit button", () -> form.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void uploadingReceiptsSendsTheWaybillForConfirmation() throws Exception {
        server.store.setWaybillStatus("wb3002", 2);
        FragmentActivity main = main();
        click(expand(page(main, "待接单"), "天津港散货物流中心"), "上传回单");
        Activity upload = AppRun.follow(main);
        assertTrue(upload instanceof BillUploadActivity);

        addPhoto(upload, R.id.rv_uploads);
        upload.findViewById(R.id.tv_submit).performClick();

        // The form finishes itself once the upload is done; isFinishing marks that.
        AppRun.waitFor("the upload", upload::isFinishing);
        assertEquals("上传回单 成功!", ShadowToast.getTextOfLatestToast());
        JsonObject bill = server.store.waybill("wb3002");
        // Receipts move the waybill from status 2 to 3, the status the 回单中 page lists.
        assertEquals(3, bill.get("waybillOrderStatus").getAsInt());
        assertEquals(1, bill.getAsJsonArray("receipts").size());
        RecyclerView confirming = page(main, "回单中");
        AppRun.waitFor("the waybill waiting for confirmation", () -> row(confirming, "天津港散货物流中心") != null);
    }

    @Test
    public void uploadingTheLoadingBillSendsWeightTimeAndPhotoAndLoadsTheWaybill() throws Exception {
        server.store.setWaybillStatus("wb3012", -2);
        FragmentActivity main = main();
        click(expand(page(main, "未生效"), "天津临港钢材码头"), "上传装货单");
        Activity form = AppRun.follow(main);
        assertTrue(form instanceof BillShipmentActivity);

        ((TextView) form.findViewById(R.id.et_loading_weight)).setText("32.6");
        // The form fills in the load time itself; the server must store this text unchanged.
        String loadTime = ((TextView) form.findViewById(R.id.tv_loading_time)).getText().toString();
        addPhoto(form, R.id.m_rv_uploads);
        form.findViewById(R.id.tv_submit).performClick();

        AppRun.waitFor("the loading bill", form::isFinishing);
        JsonObject bill = server.store.waybill("wb3012");
        assertEquals(2, bill.get("waybillOrderStatus").getAsInt());
        assertEquals("32.6", bill.get("actualAmount").getAsString());
        assertEquals(loadTime, bill.get("waybillLoadTime").getAsString());
        assertEquals(1, bill.getAsJsonArray("loadReceipts").size());
    }

    @Test
    public void aReceiptOnTheDetailOpensAsItsPicture() {
        server.store.setWaybillStatus("wb3003", 3);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity main = main();
        row(page(main, "回单中"), "济南历城钢材加工园").performClick();
        Activity detail = AppRun.follow(main);
        RecyclerView receipts = detail.findViewById(R.id.rv_bill_images);
        // The detail shows this waybill's receipts in two cells; the second is tapped.
        AppRun.waitFor("the receipts", () -> receipts.getChildCount() == 2);
        receipts.getChildAt(1).performClick();

        AppRun.waitFor("the viewer", () -> AppRun.dialog() != null);
        ImageView picture = AppRun.find(AppRun.dialog().getWindow().getDecorView(), ImageView.class);
        // Waiting on either outcome lets a failed load end the wait early and then fail the
        // assertion below, whose drawable would still be null.
        AppRun.waitFor("the picture or its failure", () -> picture.getDrawable() != null
                || "图片加载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(picture.getDrawable() instanceof GlideBitmapDrawable);
    }


    @Test
    public void reportingAnExceptionPutsTheWaybillUnderReview() {
        server.store.setWaybillStatus("wb3002", 2);
        FragmentActivity main = main();
        click(expand(page(main, "待接单"), "天津港散货物流中心"), "异常申请");
        Activity apply = AppRun.follow(main);

        RecyclerView reasons = apply.findViewById(R.id.rv_reason);
        // The second reason in the list is the one stored as orderExceptionType "2" below.
        reasons.getChildAt(1).performClick();
        ((TextView) apply.findViewById(R.id.et_cause)).setText("发动机故障，等待救援");
        assertTrue(apply.findViewById(R.id.tv_submit).isEnabled());
        apply.findViewById(R.id.tv_submit).performClick();

        AppRun.waitFor("the report", apply::isFinishing);
        JsonObject bill = server.store.waybill("wb3002");
        assertEquals(7, bill.get("waybillOrderStatus").getAsInt());
        assertEquals("2", bill.get("orderExceptionType").getAsString());
        assertEquals("发动机故障，等待救援", bill.get("orderExceptionRemark").getAsString());
        // A fresh main screen is opened to list the 审核中 page with the new status 7.
        RecyclerView review = page(main(), "审核中");
        AppRun.waitFor("the waybill under review", () -> row(review, "天津港散货物流中心") != null);
    }

    @Test
    public void appraisingACompletedWaybillRecordsTheStars() {
        // wb3004's status is left as the store has it, which puts it on the 已完成 page with 评价
        // offered.
        FragmentActivity main = main();
        click(expand(page(main, "已完成"), "济南章丘焦化有限公司"), "评价");
        Activity appraisal = AppRun.follow(main);

        ((ViewGroup) appraisal.findViewById(R.id.rting2)).getChildAt(2).performClick();
        ((TextView) appraisal.findViewById(R.id.et_evaluate)).setText("货主准时结算");
        appraisal.findViewById(R.id.tv_submit).performClick();

        AppRun.waitFor("the appraisal", appraisal::isFinishing);
        JsonObject bill = server.store.waybill("wb3004");
        assertEquals("1", bill.get("assessStatus").getAsString());
        // The tap on the third star of rting2 sets the second of four ratings to 3; the other
        // three stay at 5.
        assertEquals("[5,3,5,5]", bill.get("discussLevels").toString());
        assertEquals("货主准时结算", bill.get("discussContent").getAsString());
        // A fresh main screen reloads the list, so the row reflects the stored assessStatus.
        assertFalse(AppRun.texts(expand(page(main(), "已完成"), "济南章丘焦化有限公司")).contains("评价"));
    }

    @Test
    public void confirmingLoadingMovesTheWaybillToLoaded() {
        server.store.setWaybillStatus("wb3006", 1);
        MineRun.logIn("13812345678"); // the dictionary with the transport units
        FragmentActivity main = main();
        click(expand(page(main, "待接单"), "天津东疆港钢材堆场"), "确认装货");
        ((TextView) AppRun.dialog().findViewById(R.id.et_content)).setText("31.8");
        AppRun.dialog().findViewById(R.id.textView_button_yes).performClick();

        AppRun.waitFor("the loading", () -> "确认装货 成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject bill = server.store.waybill("wb3006");
        assertEquals(2, bill.get("waybillOrderStatus").getAsInt());
        assertEquals("31.8", bill.get("actualAmount").getAsString());
        // The app sends a load time of its own; only that it is not empty is checked.
        assertFalse(bill.get("waybillLoadTime").getAsString().isEmpty());
        RecyclerView loaded = page(main, "待接单");
        // After loading, the row stays on 待接单, but its state reads 已装货.
        AppRun.waitFor("the loaded waybill", () -> "已装货".contentEquals(((TextView) row(loaded, "天津东疆港钢材堆场")
                .findViewById(R.id.state_text)).getText()));
    }

    @Test
    public void aWaybillToLoadShowsItsBrandAsTheTitle() {
        server.store.setWaybillStatus("wb3006", 1);
        String shown = AppRun.texts(row(page(main(), "待接单"), "天津东疆港钢材堆场"));
        assertTrue(shown, shown.contains("热轧卷板") && shown.contains("标签:"));
    }

    @Test
    public void applyingForEntryAtTheFactoryGatePutsTheWaybillUnderReview() {
        server.store.setWaybillStatus("wb3008", -3);
        MineRun.logIn("13812345678"); // the dictionary with the factories' gates
        System.setProperty("amap.location", "40.012,118.705"); // at the Qian'an works
        // The property is cleared in finally, so later tests do not get the fixed location.
        try {
            FragmentActivity main = main();
            click(expand(page(main, "未生效"), "北京亦庄钢材配送中心"), "申请入厂");
            AppRun.waitFor("the application", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(18, server.store.waybill("wb3008").get("waybillOrderStatus").getAsInt());
            RecyclerView review = page(main, "审核中");
            AppRun.waitFor("the waybill under review", () -> row(review, "北京亦庄钢材配送中心") != null);
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void aFailedLocationEndsTheEntryApplicationsLoading() {
        server.store.setWaybillStatus("wb3008", -3);
        MineRun.logIn("13812345678"); // the dictionary with the factories' gates
        System.setProperty("amap.location", "none"); // no fix
        try {
            FragmentActivity main = main();
            click(expand(page(main, "未生效"), "北京亦庄钢材配送中心"), "申请入厂");
            // Runs the posted work so the failed location's handling finishes before the checks.
            ShadowLooper.idleMainLooper();
            // A dialog was shown but none is open now, so the loading dialog has been closed, and
            // the unchanged status -3 shows no application was recorded.
            assertTrue(ShadowDialog.getLatestDialog() != null && AppRun.dialog() == null);
            assertEquals(-3, server.store.waybill("wb3008").get("waybillOrderStatus").getAsInt());
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void entryCodesUnloadingPlacesAndQueueNumbersShowOnTheRows() {
        FragmentActivity main = main();
        View unloading = expand(page(main, "待接单"), "济南港沟钢材加工中心");
        // The texts keep the app's two spaces after each colon.
        assertTrue(AppRun.texts(unloading), AppRun.texts(unloading).contains("当前排号:  8")
                && AppRun.texts(unloading).contains("卸货地点:  历城钢材加工园 3号卸货区"));
        unloading.findViewById(R.id.entry_qr_code_btn).performClick();
        Activity code = AppRun.follow(main);
        assertTrue(code instanceof EntryQRCodeActivity);
        // Rows on different pages give different code prefixes; the expected contents are matched
        // whole.
        assertEquals("TMS-YD202402160011", code.getIntent().getStringExtra("qrcode_content"));
        assertTrue(AppRun.texts(code.getWindow().getDecorView()).contains("荣程钢铁"));

        View gate = row(page(main, "未生效"), "济南王舍人钢材仓");
        // This row's code button is tapped without expanding the row.
        gate.findViewById(R.id.entry_qr_code_btn).performClick();
        assertEquals("PYGT-YD202402170005", AppRun.follow(main).getIntent().getStringExtra("qrcode_content"));
    }

    @Test
    public void aSettledWaybillShowsItsSettlementAndContract() throws Exception {
        FragmentActivity main = main();
        row(page(main, "已完成"), "唐山华泰钢铁 迁安二号料场").performClick();
        Activity detail = AppRun.follow(main);
        AppRun.waitFor("the detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("结算信息"));
        String shown = AppRun.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("实收金额(不含税):  3787.50元") && shown.contains("持卡人：王建国"));

        detail.findViewById(R.id.contact_cs).performClick();
        Intent[] next = new Intent[1]; // the page the contact button opens, past any the start opened by itself
        // Started intents are taken one by one until the FileWebViewActivity one appears; the
        // array lets the lambda keep the match.
        AppRun.waitFor("the contract page", () -> (next[0] = Shadows.shadowOf(detail).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(FileWebViewActivity.class.getName()));
        Activity contract = AppRun.start(next[0]);
        android.webkit.WebView page = AppRun.find(contract.getWindow().getDecorView(), android.webkit.WebView.class);
        // Robolectric's WebView does not fetch pages, so the test reads the URL it was given and
        // fetches the contract text from the stub server itself below.
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/app/h5/contract/YD202402100004.html", url);
        String terms = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(terms, terms.contains("托运方: 济南章丘焦化有限公司") && terms.contains("承运方: 王建国")
                && terms.contains("货物: 焦炭") && terms.contains("重量: 31吨") && terms.contains("运价: 125元/吨"));
    }
}

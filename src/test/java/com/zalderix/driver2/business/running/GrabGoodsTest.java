/*
 * Drives the goods detail screen and its grab flow in Robolectric against a stub server that is
 * shared by the whole class. Each test logs a driver in through the server's store and puts the
 * token and dictionary in the session. It then opens the detail for a source id and online flag
 * and waits for its text. grabPage taps grab on the detail and follows into the grab page. Results
 * are checked on screen (texts, dialogs, result code) and in the store's waybills.
 */
package com.zalderix.driver2.business.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.passport.rx.HttpFunc;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import aspect.SingleClickAspect;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class GrabGoodsTest {
    /**
     * Set once per class in startServer; its store keeps logins and waybills across tests, so
     * counts are compared against a value read before acting.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /**
     * Runs before every test, so a click key left by an earlier test does not carry into this one.
     */
    @Before
    public void newProcess() {
        // the click guard's last click is a static of the app: a new process starts without one
        SingleClickAspect.setLastClickKey(SingleClickAspect.aspectOf(), null);
    }

    /** Opens a source's detail as the goods list does (arg1 id, arg2 online), logged in as the phone. */
    private static Activity detail(String phone, String id, boolean online) {
        // The token is saved first and the dictionary call uses blockingFirst, so both are in the
        // session before the detail starts.
        UserSession.saveToken(server.store.login(phone));
        // the dictionary, as the start path loads it (units, pay types, oil-rate display)
        UserSession.saveCommonInfo(OilMarketHttpFactory.getInstance().getHttpMethods().getApi()
                .get("v1/dict", MapUtil.newMap()).map(new HttpFunc<ResCommon>(new TypeToken<HttpResult<ResCommon>>() {
                }.getType())).blockingFirst());
        // Granted before start, so the permission is already held when the detail is created.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // arg1 is the source id and arg2 the online flag, the same extras FindGoodsTest sees a
        // list row send.
        Activity detail = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class)
                .putExtra("arg1", id).putExtra("arg2", online));
        // An offline source may show only its sign-up text, so with online false either text ends
        // the wait; src1004 passes once 报名 appears.
        AppRun.waitFor("the detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("货源信息")
                || !online && AppRun.texts(detail.getWindow().getDecorView()).contains("报名"));
        return detail;
    }

    /** Taps 抢单 on the detail; a driver allowed to grab gets the grab page with the source. */
    private static Activity grabPage(Activity detail) {
        detail.findViewById(R.id.tv_rob).performClick();
        // follow returns the activity the detail's tap started, which is the grab page for a
        // driver allowed to grab.
        Activity rob = AppRun.follow(detail);
        // The page is ready only once the car number field has text from the driver's cars.
        AppRun.waitFor("the driver's cars", () -> ((android.widget.TextView) rob.findViewById(R.id.tv_carno)).length() > 0);
        return rob;
    }

    @Test
    public void onlineDetailShowsTheSourceItsOwnerAndTerms() {
        // texts joins all text in the window, and it is passed as each assertion's message so a
        // failure prints what was shown.
        String shown = AppRun.texts(detail("13812345678", "src1001", true).getWindow().getDecorView());
        assertTrue(shown, shown.contains("螺纹钢 HRB400") && shown.contains("唐山华泰钢铁 迁安厂区"));
        assertTrue(shown, shown.contains("货主: 唐山华泰钢铁有限公司") && shown.contains("华泰物流部"));
        assertTrue(shown, shown.contains("92.00元/吨") && shown.contains("付款方式: 油卡+现金"));
    }

    @Test
    public void offlineDetailShowsItsContactsAndSignUp() {
        String shown = AppRun.texts(detail("13812345678", "src1004", false).getWindow().getDecorView());
        assertTrue(shown, shown.contains("日用百货") && shown.contains("顺义空港物流园 3号库"));
        assertTrue(shown, shown.contains("报名"));
    }

    @Test
    public void certifiedSignedDriverGrabsAndTheWaybillIsStored() {
        Activity rob = grabPage(detail("13812345678", "src1001", true));
        assertEquals("冀B86231", ((android.widget.TextView) rob.findViewById(R.id.tv_carno)).getText().toString());
        // Counted before the tap because waybills from earlier tests in the class stay in the
        // store.
        int before = server.store.waybillSources("13812345678").size();

        rob.findViewById(R.id.tv_rob).performClick();
        // A successful grab finishes the page, so waiting on isFinishing waits for the order
        // reply.
        AppRun.waitFor("the order", rob::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(rob).getResultCode());
        List<String> sources = server.store.waybillSources("13812345678");
        assertEquals(before + 1, sources.size());
        // The store lists a driver's sources oldest first, so the new one is last.
        assertEquals("src1001", sources.get(sources.size() - 1));
        // the newest waybill (the server numbers new ones from wb4001) carries the source's own amount
        JsonObject last = null;
        // Keeps the last non-null waybill in wb4001 to wb4200, i.e. the highest-numbered one; if
        // wb4001 and wb4002 exist, last ends as wb4002.
        for (int i = 4001; i < 4201; i++) {
            JsonObject waybill = server.store.waybill("wb" + i);
            last = waybill != null ? waybill : last;
        }
        assertEquals("32", last.get("carrierAmount").getAsString());
    }

    @Test
    public void unsignedDriverIsSentToESignAndNoOrderIsMade() {
        // The unsigned driver still reaches the grab page; the refusal only comes on the page's
        // own grab tap.
        Activity rob = grabPage(detail("13700000003", "src1003", true));

        rob.findViewById(R.id.tv_rob).performClick();
        AppRun.waitFor("the e-sign dialog", () -> AppRun.dialog() != null && AppRun.texts(AppRun.dialog()
                .getWindow().getDecorView()).contains(rob.getString(R.string.input_dialog_send_content)));
        // The page stays open and the store holds no waybill for this driver.
        assertFalse(rob.isFinishing());
        assertTrue(server.store.waybillSources("13700000003").isEmpty());
    }

    @Test
    public void uncertifiedDriverIsAskedToCertifyInsteadOfGrabbing() {
        Activity detail = detail("13998765432", "src1001", true);
        detail.findViewById(R.id.tv_rob).performClick();
        AppRun.waitFor("the certify dialog", () -> AppRun.dialog() != null
                && AppRun.texts(AppRun.dialog().getWindow().getDecorView()).contains("司机认证"));
        // No activity was started, so the tap showed the dialog without opening the grab page.
        assertNull(Shadows.shadowOf(detail).getNextStartedActivity());
    }
}

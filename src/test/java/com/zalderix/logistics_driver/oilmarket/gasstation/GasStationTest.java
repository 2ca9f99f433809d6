/*
 * Drives the oil market's station flows against the stub server: the list, a station's detail and
 * favourite, choosing an amount and paying. Before each test the session is set straight through
 * UserSession with a token issued by the store, location permission is granted and the static fuel
 * filter is cleared. The helpers build on one another: openStation launches a detail by id,
 * chooseAmount goes from a detail to the choose page and waits for the server's price, and pay
 * types the store's SMS code, either as sent or with each digit shifted by one. Assertions compare
 * the UI with the server's store before and after each action.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.FindStationQueryParams;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** The oil market's station jobs: list, detail and favourite, choosing an amount, paying. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GasStationTest {
    private static final String PHONE = "13812345678";
    /**
     * Shared by all tests to read the store and the log of requested paths.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Before
    public void logIn() {
        // Logs in without the login screen, saving the store's token and a user centre that
        // carries the phone.
        UserSession.saveToken(server.store.login(PHONE));
        ResUserCenter user = new ResUserCenter();
        user.setPhone(PHONE);
        UserSession.saveUserCenter(user);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the list's query is a static of the app: no fuel filter left from another test
        FindStationQueryParams.Holder.mInstance.clearFuelName();
    }

    /** Opens a station's detail as the list's rows do. */
    private static Activity openStation(String id) {
        // Under Robolectric the navigator's start is only recorded, so the recorded intent is
        // taken and launched through AppRun.start.
        PageNavigator.openSimplePage(RuntimeEnvironment.getApplication(), StationDetailFragment.class.getName(),
                StationDetailFragment.newArguments(id));
        return AppRun.start(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String stationName(Activity detail) {
        // Waits for the name first, so callers can also call this just to wait for the detail to
        // load.
        AppRun.waitFor("the detail", () -> ((TextView) detail.findViewById(R.id.station_name)).length() > 0);
        return ((TextView) detail.findViewById(R.id.station_name)).getText().toString();
    }

    private Activity stationList() {
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        // "KM" appears once rows show distances, which marks the list as loaded.
        AppRun.waitFor("the stations", () -> main.findViewById(R.id.swipe_layout) != null
                && AppRun.texts(main.findViewById(R.id.swipe_layout)).contains("KM"));
        return main;
    }

    @Test
    public void stationListShowsNearestFirstAndOpensADetail() {
        Activity main = stationList();
        String shown = AppRun.texts(main.findViewById(R.id.swipe_layout));
        // from Beijing's centre (the location stand-in's default): 朝阳北路 8.8 km, 西三环 9.9 km, 南四环 13.2 km
        assertTrue(shown, shown.indexOf("朝阳北路") < shown.indexOf("西三环"));
        assertTrue(shown, shown.indexOf("西三环") < shown.indexOf("南四环"));

        ((View) main.findViewById(R.id.cv)).performClick();
        // R.id.cv matches the first row's card, so the detail opened must be the nearest station.
        Activity detail = AppRun.follow(main);
        assertEquals("中国石化北京朝阳北路加油站", stationName(detail));
    }

    @Test
    public void fuelFilterKeepsOnlyStationsSellingThatFuel() {
        Activity main = stationList();
        // The lookup is scoped to filterView so that the filter bar's oil button is the one
        // tapped.
        main.findViewById(R.id.filterView).findViewById(R.id.oil_filter).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the fuels", () -> AppRun.texts(popup).contains("LNG"));
        for (View v : popup.getTouchables()) {
            // Among the popup's touchables, only the container whose text includes LNG is tapped.
            if (v.getId() == R.id.container && AppRun.texts(v).contains("LNG")) {
                v.performClick();
            }
        }
        popup.findViewById(R.id.tv_confirm).performClick();
        // The nearest station sells no LNG, so its absence marks the filtered list.
        AppRun.waitFor("the filtered list", () -> !AppRun.texts(main.findViewById(R.id.swipe_layout)).contains("朝阳北路"));
        String shown = AppRun.texts(main.findViewById(R.id.swipe_layout));
        assertTrue(shown, shown.contains("杜家坎服务区"));
    }

    /** Taps the row of the area popup's list that shows the place, once the list shows that level. */
    private static void tapPlace(ViewGroup places, String place, BooleanSupplier level) {
        // The same place name can appear at more than one level, so the level check decides when
        // the intended level is showing.
        AppRun.waitFor(place, () -> level.getAsBoolean() && MineRun.find(places, place) != null);
        View row = MineRun.find(places, place);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    @Test
    public void areaFilterStaysWhenTheListIsRefreshed() {
        Activity main = stationList();
        main.findViewById(R.id.filterView).findViewById(R.id.area_filter).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup places = popup.findViewById(R.id.rv_list);
        // The first tap is made while other provinces are listed, the second once they are gone
        // and the next level shows the same name, and the third picks the district.
        tapPlace(places, "北京市", () -> MineRun.find(places, "天津市") != null);
        tapPlace(places, "北京市", () -> MineRun.find(places, "天津市") == null);
        tapPlace(places, "丰台区", () -> true);
        popup.findViewById(R.id.tv_sure).performClick();
        SwipeRecyclerView list = main.findViewById(R.id.swipe_layout);
        AppRun.waitFor("the stations of 丰台区", () -> !AppRun.texts(list).contains("朝阳北路") && AppRun.texts(list).contains("南四环"));

        // Calls logged before the refresh, so the wait needs a station request made after it.
        int calls = server.calls.size();
        // The refresh is started in code; the wait needs a new station request and the spinner to
        // stop.
        list.setRefreshing(true);
        AppRun.waitFor("the refreshed list", () -> server.calls.lastIndexOf("/app/api/oil/getOilStation") >= calls
                && !list.isRefreshing());
        String shown = AppRun.texts(list);
        // The area filter must still apply after the refresh.
        assertTrue(shown, !shown.contains("朝阳北路") && shown.contains("南四环"));
    }

    @Test
    public void listLoadedWhilePausedShowsOnResume() {
        // Built through a controller so the activity can be paused and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Idling lets the tab start its load before the pause, so the data can arrive while
        // paused.
        ShadowLooper.idleMainLooper();
        // The list must show after resume even though its data came in while the activity was
        // paused.
        controller.pause().resume();
        AppRun.waitFor("the stations", () -> AppRun.texts(main.findViewById(R.id.swipe_layout)).contains("KM"));
    }

    @Test
    public void favouriteIsStoredAndRemoved() {
        Activity detail = openStation("st1002");
        stationName(detail);
        // The first pass adds the favourite and the second removes it, each checked against the
        // store and against its toast.
        for (boolean on : new boolean[]{true, false}) {
            detail.findViewById(R.id.station_img_collect).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppRun.waitFor("the favourite", () -> server.store.favoriteStations(PHONE).contains("st1002") == on
                    && (on ? "收藏成功" : "取消收藏").equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void unknownStationShowsNoStation() {
        // An id that the store holds no station for.
        Activity detail = openStation("st9999");
        AppRun.waitFor("the empty view", () -> AppRun.texts(detail.findViewById(R.id.empty_view)).contains("暂无油站信息"));
    }

    /** From a station's detail to its choose page; types an amount and waits for the server's price. */
    private Activity chooseAmount(String money) {
        Activity detail = openStation("st1001");
        stationName(detail);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(R.id.station_pay).performClick();
        Activity choose = AppRun.follow(detail);
        TextView balance = choose.findViewById(R.id.payment_card_balance);
        // The balance is loaded once it shows the store's oil money for the phone.
        AppRun.waitFor("the balance", () -> balance.getText().toString().contains(server.store.oilMoney(PHONE)));
        // As in the other pay helper, the count makes the wait accept only a price request made
        // after typing.
        int calls = server.calls.size();
        ((EditText) choose.findViewById(R.id.station_input_price)).setText(money);
        AppRun.waitFor("the price", () -> server.calls.lastIndexOf("/app/api/oil/countMoneyQuantity") >= calls
                && choose.findViewById(R.id.station_price_loading).getVisibility() != View.VISIBLE);
        return choose;
    }

    private static final int[] KEYS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3, R.id.tv_key_4,
            R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};

    /** Pays on the choose page: the window asks for a code, the test types it (or each digit plus one). */
    private PopupWindow pay(Activity choose, boolean rightCode) {
        choose.findViewById(R.id.station_payment).performClick();
        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View loading = window.getContentView().findViewById(R.id.ev_loading);
        AppRun.waitFor("the SMS code", () -> loading.getVisibility() != View.VISIBLE);
        for (char c : server.store.smsCode(PHONE).toCharArray()) {
            // A wrong code shifts each digit by one modulo 10, e.g. 4 becomes 5 and 9 becomes 0,
            // so no digit matches the code sent.
            window.getContentView().findViewById(KEYS[rightCode ? c - '0' : (c - '0' + 1) % 10]).performClick();
        }
        return window;
    }

    @Test
    public void payingWithTheSmsCodeLowersTheBalanceAndShowsTheOrder() {
        Activity choose = chooseAmount("100");
        // The balance before paying is read from the store to check the exact debit.
        double before = Double.parseDouble(server.store.oilMoney(PHONE));
        pay(choose, true);
        Activity result = AppRun.follow(choose);
        assertTrue(result instanceof PaymentResultActivity);
        // Entering 100 is priced by the server at 94.24, and that amount shows on the result page.
        assertTrue(AppRun.texts(result.getWindow().getDecorView()).contains("94.24"));
        // The store's balance drops by exactly the shown price, within 0.001.
        assertEquals(before - 94.24, Double.parseDouble(server.store.oilMoney(PHONE)), 0.001);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        Activity choose = chooseAmount("100");
        String balance = server.store.oilMoney(PHONE);
        PopupWindow window = pay(choose, false);
        // A refused code shows tv_error while the balance stays unchanged.
        AppRun.waitFor("the refusal", () -> window.getContentView().findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);
        assertEquals(balance, server.store.oilMoney(PHONE));
    }

    @Test
    public void paymentBeyondTheBalanceIsRefused() {
        // 5000 is beyond the driver's balance, so the server refuses it.
        Activity choose = chooseAmount("5000");
        String balance = server.store.oilMoney(PHONE);
        pay(choose, true);
        // String.valueOf turns a null toast text into "null", so the wait keeps polling instead of
        // throwing before any toast.
        AppRun.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("余额不足"));
        assertEquals(balance, server.store.oilMoney(PHONE));
        // The choose page stays open after the refusal.
        assertFalse(choose.isFinishing());
    }
}

/*
 * Exercises the oil tab of the main screen against the stub server. Station rows open a detail,
 * and the map page holds one marker per station and narrows them by station type. Further tests
 * cover place search, the oil filter, favourites reached from the wallet, and paying at a station
 * with the SMS code typed on the on-screen keypad. logIn runs before each test and clears the fuel
 * held in the app's static station query, so one test's choice cannot shape the next test's list.
 * The helpers chain: pay opens a detail through station, moves to the choose page, waits for the
 * server's price, types the code and returns the result activity.
 */
package com.zalderix.logistics_driver.oilmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TabHost;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.main.MainActivity;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.oilmarket.gasstation.model.FindStationQueryParams;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The oil market's map of stations, favourite stations and scan payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OilStationsTest {
    /**
     * Driver used for login, for the favourites store and for the SMS code lookup.
     */
    private static final String PHONE = "13812345678";

    @BeforeClass
    public static void startServer() {
        // The handle is not kept; tests reach the server through AppRun.server() wherever they
        // need it.
        AppRun.server();
    }

    @Before
    public void logIn() {
        MineRun.logIn(PHONE);
        // Location permission is granted up front, so no test has to answer a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The query parameters live in a static holder, so a fuel chosen by an earlier test would
        // otherwise still filter this test's list.
        FindStationQueryParams.Holder.mInstance.clearFuelName();
    }

    /** Opens the station's detail from its row in the oil tab's list. */
    private static Activity station(String name) {
        // A fresh main screen is started each time; tab index 3 is the oil tab, as all these tests
        // use it.
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Waits until some view in the window shows the station's name.
        AppRun.waitFor("the station", () -> MineRun.find(main.getWindow().getDecorView(), name) != null);
        // Pops every activity the main screen started on its own, so the follow after the tap
        // returns only the detail opened by the row. Each getNextStartedActivity call removes one
        // intent, which is why the loop body is empty.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened by itself is left aside
        }
        View row = MineRun.find(main.getWindow().getDecorView(), name);
        // The name is a text view inside the row, so parents are climbed until one has a click
        // listener; if none has one, the cast of a non-View parent fails.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity detail = AppRun.follow(main);
        // The detail counts as loaded once station_name holds text.
        AppRun.waitFor("the detail", () -> AppRun.texts(detail.findViewById(R.id.station_name)).length() > 0);
        return detail;
    }

    /** The stations of the markers that the map holds (the map draws nothing, so on screen or not). */
    @SuppressWarnings("unchecked")
    private static Set<Object> stations(AMap map) {
        // A TreeSet keeps the ids sorted and counts a station only once even if two markers carry
        // it.
        Set<Object> ids = new TreeSet<>();
        List<Marker> markers;
        try {
            // The marker list is read from AMap's private field by reflection; a missing or
            // inaccessible field ends in IllegalStateException.
            java.lang.reflect.Field field = AMap.class.getDeclaredField("markers");
            field.setAccessible(true);
            markers = (List<Marker>) field.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Marker m : markers) {
            // Only markers whose attached object is a String id are counted; any other marker is
            // skipped.
            if (m.getObject() instanceof String) {
                ids.add(m.getObject());
            }
        }
        return ids;
    }

    @Test
    public void mapShowsTheStationsOfTheChosenType() {
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // img_map exists only after the oil tab's content has been built.
        AppRun.waitFor("the stations", () -> main.findViewById(R.id.img_map) != null);
        main.findViewById(R.id.img_map).performClick();
        Activity map = AppRun.follow(main);
        AMap amap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // The wait needs exactly five station markers, the full set before any filter.
        AppRun.waitFor("the markers", () -> stations(amap).size() == 5);

        map.findViewById(R.id.all_filter).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the station types", () -> MineRun.find(popup, "线下油站") != null);
        View offHighway = MineRun.find(popup, "线下油站");
        // Climbs from the label to its R.id.container ancestor, the view that takes the tap for
        // one station type.
        while (offHighway.getId() != R.id.container) {
            offHighway = (View) offHighway.getParent();
        }
        offHighway.performClick();
        // The chosen type applies only when the popup is confirmed.
        popup.findViewById(R.id.tv_sure).performClick();
        // The count drops from five to four, and st1005 must be the station that went.
        AppRun.waitFor("the stations off the highway", () -> stations(amap).size() == 4);
        assertTrue(!stations(amap).contains("st1005"));
    }

    /** Opens the map of stations from the oil tab. */
    private static Activity map() {
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        AppRun.waitFor("the stations", () -> main.findViewById(R.id.img_map) != null);
        main.findViewById(R.id.img_map).performClick();
        return AppRun.follow(main);
    }

    @Test
    public void mapWithoutALocationFixShowsTheStationsWithoutMovingToZero() {
        // The property is read as the location source's setting for this test and is cleared in
        // finally, so later tests get a fix again.
        System.setProperty("amap.location", "none");
        try {
            Activity map = map();
            AMap amap = ((MapView) map.findViewById(R.id.map_view)).getMap();
            // A null dialog means no loading dialog is still open when the markers are counted.
            AppRun.waitFor("the markers, loaded", () -> stations(amap).size() == 5 && AppRun.dialog() == null);
            assertEquals(39.9, amap.getCameraPosition().target.latitude, 0.5); // still over Beijing, not at 0,0
        } finally {
            System.clearProperty("amap.location");
        }
    }

    @Test
    public void placeSearchDropsTheNotFoundLabelOncePlacesAreFound() {
        Activity map = map();
        map.findViewById(R.id.con_search).performClick();
        // Idling the looper lets the search panel build its views before its fields are looked up.
        ShadowLooper.idleMainLooper();
        EditText field = map.findViewById(R.id.edit_poi_location);
        TextView label = map.findViewById(R.id.tv_search_poi_type);
        // A query with no result comes first, so the label must take the not-found text.
        field.setText("无此地点");
        AppRun.waitFor("nothing found", () -> "未找到相关地点".equals(label.getText().toString()));
        // A known place comes next; once its results list the street, the label must have left the
        // not-found text.
        field.setText("北京西站");
        AppRun.waitFor("the place", () -> AppRun.texts(map.findViewById(R.id.search_recycler_poi)).contains("莲花池东路"));
        assertNotEquals("未找到相关地点", label.getText().toString());
    }

    @Test
    public void choosingAnOilListsItsStationsUnderTheOilNumberTab() {
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Also waits for the server to log the fuel names request, so the oil popup has fuel names
        // to offer.
        AppRun.waitFor("the stations and oils", () -> MineRun.find(main.getWindow().getDecorView(), "壳牌北京西三环加油站") != null
                && AppRun.server().calls.contains("/app/api/oil/getFuelNameAppRoute"));
        main.findViewById(R.id.oil_filter).performClick();
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.waitFor("the oils", () -> MineRun.find(popup, "LNG") != null);
        View lng = MineRun.find(popup, "LNG");
        // Same climb to the tappable container as for the station types.
        while (lng.getId() != R.id.container) {
            lng = (View) lng.getParent();
        }
        lng.performClick();
        popup.findViewById(R.id.tv_confirm).performClick();

        // Only the LNG station may remain: a station without LNG disappears while the LNG one
        // stays.
        AppRun.waitFor("the LNG station alone", () -> MineRun.find(main.getWindow().getDecorView(), "壳牌北京西三环加油站") == null
                && MineRun.find(main.getWindow().getDecorView(), "中国石油京港澳高速杜家坎服务区加油站") != null);
        // The oil tab's header keeps this text after a fuel is chosen.
        assertEquals("油号", ((TextView) main.findViewById(R.id.tv_oil)).getText().toString());
    }

    @Test
    public void favouritesListShowsTheFavouredStations() {
        Activity detail = station("中化石油丰台南四环加油站");
        // The collect icon asks for confirmation first; the dialog's positive button confirms.
        detail.findViewById(R.id.station_img_collect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checks the server's store rather than the UI, so the favourite is known to be saved
        // before the list is opened.
        AppRun.waitFor("the favourite", () -> AppRun.server().store.favoriteStations(PHONE).contains("st1004"));

        // The favourites list is reached through the wallet page.
        Activity wallet = MineRun.wallet(MineRun.mineTab(PHONE));
        wallet.findViewById(R.id.my_favorite_linear).performClick();
        View list = AppRun.follow(wallet).getWindow().getDecorView();
        // Both the station favoured here and a station this test never favoured must appear, so
        // the list is read from the server's store.
        AppRun.waitFor("the favourites", () -> AppRun.texts(list).contains("中化石油丰台南四环加油站")
                && AppRun.texts(list).contains("壳牌北京西三环加油站"));
        // A station that is not a favourite must be absent.
        assertTrue(!AppRun.texts(list).contains("朝阳北路"));
    }

    @Test
    public void scanPaymentShowsTheStationsPayCode() {
        Activity detail = station("壳牌北京西三环加油站");
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("供应商：微创")); // platform "2", as the map card names it
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(R.id.station_pay).performClick();
        Activity pay = AppRun.follow(detail);
        ImageView code = pay.findViewById(R.id.qr_code);
        // The pay code is drawn after the page opens, so the test waits until the ImageView holds
        // a bitmap.
        AppRun.waitFor("the pay code", () -> code.getDrawable() instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // The code bitmap is 160 pixels wide.
        assertEquals(160, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    }

    /**
     * Indexed by digit value, so KEYS[7] is the key for 7.
     */
    private static final int[] KEYS = {R.id.tv_key_0, R.id.tv_key_1, R.id.tv_key_2, R.id.tv_key_3, R.id.tv_key_4,
            R.id.tv_key_5, R.id.tv_key_6, R.id.tv_key_7, R.id.tv_key_8, R.id.tv_key_9};

    /** Pays at the station what is typed into the input (an amount or litres) with the SMS code; the result shown. */
    private static Activity pay(String station, int input, String value) {
        Activity detail = station(station);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.findViewById(R.id.station_pay).performClick();
        Activity choose = AppRun.follow(detail);
        AppRun.waitFor("the balance", () -> ((TextView) choose.findViewById(R.id.payment_card_balance)).length() > 0);
        // The call count before typing lets the wait accept only a price request made after the
        // input; with 12 calls logged, lastIndexOf must be at least 12.
        int calls = AppRun.server().calls.size();
        ((EditText) choose.findViewById(input)).setText(value);
        // The price counts as shown once that request is logged and the loading view is hidden.
        AppRun.waitFor("the price", () -> AppRun.server().calls.lastIndexOf("/app/api/oil/countMoneyQuantity") >= calls
                && choose.findViewById(R.id.station_price_loading).getVisibility() != View.VISIBLE);
        choose.findViewById(R.id.station_payment).performClick();
        View window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The window's loading view hides once the SMS code has been requested; the code is then
        // read from the server's store.
        AppRun.waitFor("the SMS code", () -> window.findViewById(R.id.ev_loading).getVisibility() != View.VISIBLE);
        for (char c : AppRun.server().store.smsCode(PHONE).toCharArray()) {
            // c - '0' turns the character '7' into 7, which selects KEYS[7].
            window.findViewById(KEYS[c - '0']).performClick();
        }
        // The result page is the activity the choose page starts after the last digit.
        return AppRun.follow(choose);
    }

    @Test
    public void paidOrderOfAStationWhoseVoucherComesAfterwardsShowsIt() {
        Activity result = pay("中国石油京通快速路加油站", R.id.station_input_price, "100");
        ImageView voucher = result.findViewById(R.id.img_qr_code);
        assertEquals(View.VISIBLE, result.findViewById(R.id.con_image).getVisibility());
        // This station's voucher comes after the payment, so the test waits for a bitmap and for
        // the server to log the certificate URL request.
        AppRun.waitFor("the voucher", () -> voucher.getDrawable() instanceof BitmapDrawable
                && AppRun.server().calls.contains("/app/api/oil/ordercertificateurl"));
    }

    @Test
    public void paidOrderWhoseVoucherIsAPageShowsThatPage() {
        Activity result = pay("中国石油京港澳高速杜家坎服务区加油站", R.id.station_input_price, "100");
        // This station's voucher is a page, so the web container is shown instead of the image.
        assertEquals(View.VISIBLE, result.findViewById(R.id.con_web_view).getVisibility());
        AppRun.waitFor("the voucher page", () -> result.findViewById(R.id.web_view) != null
                && Shadows.shadowOf((WebView) result.findViewById(R.id.web_view)).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf((WebView) result.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL starts with the server's base, the voucher path and an order number beginning
        // with OIL, and ends with visible=false.
        assertTrue(url, url.startsWith(AppRun.server().baseUrl() + "/app/h5/oil/voucher?orderNo=OIL") && url.endsWith("&visible=false"));
    }

    @Test
    public void paidOrderWithItsVoucherShowsTheServersQr() {
        // Paid by litres instead of an amount.
        Activity result = pay("中化石油丰台南四环加油站", R.id.station_input_litre, "20");
        ImageView voucher = result.findViewById(R.id.img_qr_code);
        assertEquals(View.VISIBLE, result.findViewById(R.id.con_image).getVisibility());
        // Here the voucher bitmap is asserted right after pay returns, without a wait.
        assertEquals(160, ((BitmapDrawable) voucher.getDrawable()).getBitmap().getWidth());
    }
}

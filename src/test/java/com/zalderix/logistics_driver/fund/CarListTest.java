/*
 * Walks one seeded driver's car list end to end in Robolectric: setting a default car, reopening a
 * refused car and resubmitting it, unbinding one and adding a new one. Screen state is read
 * through row and firstRow, which climb from a plate's text to its swipe-layout row. plates and
 * status read the same user's cars back from the server account that AccountEndpoints returns.
 * submit drives both steps of the car form, and the later steps rely on the server changes the
 * earlier ones made.
 */
package com.zalderix.logistics_driver.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.AddCarActivity;
import com.zalderix.logistics_driver.mine.MineRun;
import com.zalderix.logistics_driver.view.Actionbar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.AccountEndpoints;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CarListTest {
    /**
     * Every server check looks cars up under this phone, the same one logged in by mineTab.
     */
    private static final String PHONE = "13600003333";
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    /** The plates of the user's cars as the server holds them, the default one first. */
    private static List<String> plates() {
        List<String> plates = new ArrayList<>();
        for (JsonElement car : AccountEndpoints.account(server, PHONE).getAsJsonArray("cars")) {
            plates.add(car.getAsJsonObject().get("vehiclePlateNo").getAsString());
        }
        return plates;
    }

    /** The list row (swipe layout) that shows the plate. */
    private static View row(Activity list, String plate) {
        View found = MineRun.find(list.getWindow().getDecorView(), plate);
        // Stops at the row with id sml, or returns null when the plate is not shown or no ancestor
        // has that id.
        while (found != null && found.getId() != R.id.sml) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** The plate in the list's first row, which is labelled 默认车辆. */
    private static boolean firstRow(Activity list, String plate) {
        View first = row(list, plate);
        // The first row is told by its tv_status label being shown; a missing row or a missing
        // label both give false.
        return first != null && first.findViewById(R.id.tv_status) != null && first.findViewById(R.id.tv_status).isShown();
    }

    @Test
    public void carsAreSetDefaultOpenedUpdatedUnboundAndAdded() {
        Activity main = MineRun.mineTab(PHONE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the page ignores taps in its first second
        main.findViewById(R.id.vg_my_car).performClick();
        Activity list = AppRun.follow(main);
        // Waits for both the default car and the refused car, since the next assertion reads the
        // refused car's row.
        AppRun.waitFor("the cars", () -> firstRow(list, "冀B52718") && row(list, "冀B59127") != null);
        assertTrue(AppRun.texts(row(list, "冀B59127")).contains("已驳回"));

        row(list, "冀B73306").findViewById(R.id.tv_ok).performClick();
        AppRun.waitFor("the new default car", () -> firstRow(list, "冀B73306"));
        // plates keeps the server's order, so the new default must now come first there as well.
        assertEquals("冀B73306", plates().get(0));

        // the refused car opens filled, and goes back to review once updated
        row(list, "冀B59127").performClick();
        Activity opened = AppRun.follow(list);
        assertTrue(opened instanceof AddCarActivity);
        // The form fills after it opens, so the size field is polled until it shows the car's
        // stored size.
        AppRun.waitFor("the car's details", () -> "7600*2550*3900".contentEquals(
                ((TextView) opened.findViewById(R.id.et_certificate_car_size)).getText()));
        assertEquals("冀B59127", ((TextView) opened.findViewById(R.id.et_certificate_car_number)).getText().toString());
        submit(opened);
        ImageView transport = opened.findViewById(R.id.img_trailer_business_photo);
        AppRun.waitFor("the transport licence photo", () -> transport.getDrawable() != null
                && Shadows.shadowOf(transport.getDrawable()).getCreatedFromResId() == -1);
        // status reads auditStatus from the server's car record, so the resubmit has landed once
        // it reads 1.
        AppRun.waitFor("the update", () -> "1".equals(status("冀B59127")));

        row(list, "冀B52718").findViewById(R.id.tv_unbind).performClick();
        AppRun.waitFor("the unbind dialog", () -> AppRun.dialog() != null);
        AppRun.dialog().findViewById(R.id.textView_button_yes).performClick();
        AppRun.waitFor("the car to go", () -> row(list, "冀B52718") == null);
        assertFalse(plates().contains("冀B52718"));

        // a new car: its plate fills the form from the vehicle register
        ((Actionbar) list.findViewById(R.id.actionbar)).getmViewActionbarMenu1().performClick();
        Activity add = AppRun.follow(list);
        TextView plate = add.findViewById(R.id.et_certificate_car_number);
        plate.requestFocus();
        plate.setText("冀B66880");
        // The plate is typed while its field has focus, and focus then moves on, as a user leaving
        // the field would.
        add.findViewById(R.id.et_certificate_car_size).requestFocus();
        AppRun.waitFor("the register's record", () -> "8500*2550*3450".contentEquals(
                ((TextView) add.findViewById(R.id.et_certificate_car_size)).getText()));
        submit(add);
        AppRun.waitFor("the new car", () -> plates().contains("冀B66880"));
        AppRun.waitFor("the new car listed", () -> row(list, "冀B66880") != null);
        assertEquals("1", status("冀B66880"));
    }

    /** Both steps of the car form: the licence step's commit, then the second step's submit. */
    private static void submit(Activity form) {
        // Advances the main looper's clock a second before each tap, the same pause the test gives
        // the page before its first tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(R.id.but_certification_car_commit).performClick();
        AppRun.waitFor("the second step", () -> form.findViewById(R.id.tv_submit) != null && form.findViewById(R.id.tv_submit).isShown());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        form.findViewById(R.id.tv_submit).performClick();
    }

    /**
     * Returns null when no car with the plate is held.
     */
    private static String status(String plate) {
        for (JsonElement car : AccountEndpoints.account(server, PHONE).getAsJsonArray("cars")) {
            if (plate.equals(car.getAsJsonObject().get("vehiclePlateNo").getAsString())) {
                return car.getAsJsonObject().get("auditStatus").getAsString();
            }
        }
        return null;
    }
}

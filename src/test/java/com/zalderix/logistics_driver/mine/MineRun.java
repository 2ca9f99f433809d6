package com.zalderix.logistics_driver.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalderix.common.utils.PreferenceUtil;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

/** Keeps a driver of the server's data logged in, as the app's session store does, and opens the mine tab. */
public final class MineRun {
    private MineRun() {
    }

    /** Logs the phone's user in, with the user centre and dictionary the server gives (as after the splash). */
    public static String logIn(String phone) {
        String token = AppRun.server().store.login(phone);
        UserSession.setLauncherShown(false);
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_login", false);
        UserSession.saveToken(token);
        UserSession.saveUserCenter(new Gson().fromJson(get("v1/user/center", token), ResUserCenter.class));
        UserSession.saveCommonInfo(new Gson().fromJson(get("v1/dict", token), ResCommon.class));
        return token;
    }

    private static JsonElement get(String path, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(AppRun.server().baseUrl() + "/app/api/" + path).openConnection();
            c.setRequestProperty("app_token", token);
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject().get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs the phone in and opens the main screen on its mine tab (index 4), once that shows. */
    public static FragmentActivity mineTab(String phone) {
        logIn(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtras(MainActivity.createTabBundle(4));
        FragmentActivity main = (FragmentActivity) AppRun.start(intent);
        AppRun.waitFor("the mine page", () -> main.findViewById(R.id.vg_my_wallet) != null);
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened by itself (e.g. the announcement page) is left aside
        }
        return main;
    }

    /** Taps 我的钱包 on the mine tab and returns the wallet screen. */
    public static Activity wallet(Activity main) {
        main.findViewById(R.id.vg_my_wallet).performClick();
        return AppRun.follow(main);
    }

    /** Draws one stroke on a signature pad, as a finger would. */
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 6; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 20 + 25 * i, 20 + 12 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 190, 100, 0));
    }

    /** Taps the view that asks for an SMS code and waits until the server has sent the phone a new one; returns it. */
    public static String askCode(View button, String phone) {
        String old = AppRun.server().store.smsCode(phone);
        button.performClick();
        AppRun.waitFor("the SMS code", () -> !Objects.equals(old, AppRun.server().store.smsCode(phone)));
        return AppRun.server().store.smsCode(phone);
    }

    /** The view under root that shows the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

package com.zalderix.logistics_driver;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TabHost;

import androidx.viewpager.widget.ViewPager;

import com.zalderix.common.utils.PreferenceUtil;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the server stand-in, launches the app from the manifest's
 * launcher intent and prints what each screen shows. A first start goes agreement -> guide ->
 * login; with -Dstart.phone=<a seeded user's phone> the user is kept logged in, as after a login,
 * and the app opens its main screen. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        AppRun.server();
    }

    @Test
    public void start() {
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) {
            UserSession.setLauncherShown(false);
            PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_login", false);
            UserSession.saveToken(AppRun.server().store.login(phone));
            ResUserCenter user = new ResUserCenter();
            user.setPhone(phone);
            UserSession.saveUserCenter(user);
        }
        Activity splash = AppRun.launch();
        show(splash);
        Dialog agreement = AppRun.dialog();
        if (agreement != null) {
            print("agreement dialog", AppRun.texts(agreement.getWindow().getDecorView()));
            System.out.println("-> 同意");
            agreement.findViewById(R.id.textView_button_yes).performClick();
            Activity guide = AppRun.follow(splash);
            show(guide);
            ViewPager pager = guide.findViewById(R.id.vp);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            AppRun.waitFor("the guide's last page", () -> true);
            System.out.println("-> the guide's last page");
            pager.getChildAt(0).performClick();
            show(AppRun.follow(guide));
            return;
        }
        Activity main = AppRun.follow(splash);
        show(main);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        if (tabs != null) {
            StringBuilder titles = new StringBuilder();
            for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
                titles.append(AppRun.texts(tabs.getTabWidget().getChildTabViewAt(i)).trim()).append("  ");
            }
            print("tabs", titles.toString());
        }
    }

    private static void show(Activity activity) {
        long until = System.currentTimeMillis() + 1500;
        AppRun.waitFor("the screen's replies", () -> System.currentTimeMillis() > until);
        print(activity.getClass().getSimpleName(), AppRun.texts(activity.getWindow().getDecorView()));
    }

    private static void print(String title, String texts) {
        System.out.println("== " + title + "\n" + texts.trim() + "\n");
    }
}

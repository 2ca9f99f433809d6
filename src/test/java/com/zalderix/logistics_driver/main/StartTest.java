/*
 * Covers the app's first and later starts through the splash screen. On a first start the
 * agreement dialog appears. Accepting it starts the SDKs, calls the server in a fixed order and
 * opens the guide. Pressing back keeps the dialog, and declining finishes the splash. A logged-in
 * start goes straight to the main screen with its five tabs, and a token the server has expired
 * logs the user out to the login screen. Tests that need a user set up the session themselves
 * through logIn.
 */
package com.zalderix.logistics_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.driver2.home.FindGoodsFragment;
import com.zalderix.driver2.home.HomeFragment;
import com.zalderix.driver2.home.MainGuideActivity;
import com.zalderix.driver2.business.bill.TransportBillFragment;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.LoginFragment;
import com.zalderix.logistics_driver.mine.MineMainFragment;
import com.zalderix.logistics_driver.oilmarket.gasstation.StationListFragment;
import com.zalderix.common.utils.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void firstStartAgreeInitsSdksAndGoesThroughServerToGuide() {
        Activity splash = AppRun.launch();
        assertTrue(splash instanceof ADActivity);
        Dialog agreement = AppRun.dialog();
        assertTrue(AppRun.texts(agreement.getWindow().getDecorView()).contains("用户协议与隐私政策"));
        // Calls are counted before the tap so that only the requests caused by accepting are
        // compared.
        int before = server.calls.size();

        agreement.findViewById(R.id.textView_button_yes).performClick();
        Activity guide = AppRun.follow(splash);

        assertTrue(guide instanceof MainGuideActivity);
        assertTrue(splash.isFinishing());
        List<String> calls = new ArrayList<>(server.calls.subList(before, server.calls.size()));
        // Static asset requests are dropped because their number and order are not checked. The
        // first three remaining calls must then be version, theme and dictionary, in that order.
        calls.removeIf(path -> path.startsWith("/static/"));
        assertEquals(List.of("/app/api/v1/version", "/news/api/v1/system/cms/theme/latestAppTheme",
                "/app/api/v1/dict"), calls.subList(0, 3));
        // the SDKs started behind the agreement (WeChat's refresh receiver is one of them)
        boolean weChatRegistered = false;
        // Each registered receiver's filter is scanned for the SDK's refresh action, and one match
        // is enough.
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            weChatRegistered |= w.intentFilter.hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        }
        assertTrue(weChatRegistered);
        // Accepting clears the first-launch flag, and the dictionary saved from the server holds
        // at least one car type.
        assertFalse(UserSession.isFirstLaunch());
        assertTrue(UserSession.getCommonInfo().getCarType().size() > 0);
    }

    @Test
    public void firstStartBackLeavesTheAgreementAndCancelFinishesTheApp() {
        Activity splash = AppRun.launch();
        Dialog agreement = AppRun.dialog();
        agreement.onBackPressed();
        // The always-true wait only lets queued main-looper work run, so the back press has taken
        // effect before the dialog is checked.
        AppRun.waitFor("the back press", () -> true);
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.textView_button_no).performClick();
        AppRun.waitFor("the splash to finish", splash::isFinishing);
        // Declining starts no further screen and leaves the first-launch flag set.
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
        assertTrue(UserSession.isFirstLaunch());
    }

    @Test
    public void guideLastPageOpensLogin() {
        // With no token and no user centre saved, the guide's last page leads to the login screen.
        UserSession.saveToken(null);
        UserSession.saveUserCenter((ResUserCenter) null);
        Activity guide = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainGuideActivity.class));
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.vp);
        // Jumps to the last page, waits for the pager to settle there, then sends the tap to the
        // pager's first child view.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        AppRun.waitFor("the last page", () -> pager.getCurrentItem() == pager.getAdapter().getCount() - 1);
        pager.getChildAt(0).performClick();

        Activity login = AppRun.follow(guide);
        assertTrue(login instanceof SimpleActivity);
        assertTrue(((FragmentActivity) login).getSupportFragmentManager().getFragments().get(0)
                instanceof LoginFragment);
        assertTrue(guide.isFinishing());
    }

    /**
     * Stores a session as the app would hold it after login: the launcher and first-login flags
     * cleared, a token from the stub server, and a user centre holding only the phone.
     */
    private static void logIn() {
        String token = server.store.login("13812345678");
        UserSession.setLauncherShown(false);
        PreferenceUtil.putBoolean(RuntimeEnvironment.getApplication(), "first_login", false);
        UserSession.saveToken(token);
        ResUserCenter user = new ResUserCenter();
        user.setPhone("13812345678");
        UserSession.saveUserCenter(user);
    }

    @Test
    public void loggedInStartOpensMainWithItsFiveTabsAndBackTwiceExits() {
        logIn();
        // a driver who has allowed location: the oil tab then asks nothing
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = AppRun.launch();
        // A logged-in start shows no agreement dialog.
        assertNull(AppRun.dialog());
        Activity main = AppRun.follow(splash);
        assertTrue(main instanceof MainActivity);

        TabHost tabs = main.findViewById(android.R.id.tabhost);
        Class<?>[] screens = {HomeFragment.class, FindGoodsFragment.class, TransportBillFragment.class,
                StationListFragment.class, MineMainFragment.class};
        for (int i = 0; i < screens.length; i++) {
            tabs.getTabWidget().getChildTabViewAt(i).performClick();
            // The always-true wait runs queued work from the tab click before the shown fragment
            // is looked up by the current tab's tag.
            AppRun.waitFor("tab " + i, () -> true);
            Fragment shown = ((FragmentActivity) main).getSupportFragmentManager()
                    .findFragmentByTag(tabs.getCurrentTabTag());
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(shown) && shown.isVisible());
        }

        // The first back press leaves the activity running, and only the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void badTokenFromServerLogsOutToLogin() {
        logIn();
        // Expiring the token on the server makes the main screen's authenticated requests come
        // back refused.
        server.store.expire(UserSession.getToken());
        Activity main = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        AppRun.waitFor("the logout", () -> UserSession.getUserCenter() == null);
        assertFalse(UserSession.isLoggedIn());
        boolean loginOpened = false;
        // Every intent started from the application is drained, since the logout may start more
        // than one screen. The login counts only if it targets the simple host activity and
        // carries the login fragment's name.
        for (Intent next; (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            loginOpened |= SimpleActivity.class.getName().equals(next.getComponent().getClassName())
                    && LoginFragment.class.getName().equals(next.getStringExtra("fragment_name"));
        }
        assertTrue(loginOpened);
    }
}

/*
 * Simulates a tap on a notification from a vendor push channel while the main screen is already
 * running. The push screen is started with the message extras, finishes at once and forwards to
 * the main screen. The test hands that intent to the live main screen as a new intent, as a
 * single-task launch would. It then waits for the main screen to start the goods detail and checks
 * that the detail shows the stub server's goods.
 */
package com.zalderix.logistics_driver.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.common.UserSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void goodsPushClickOpensTheGoodsDetailOverTheRunningMain() throws Exception {
        // A saved token makes the main screen start as logged in, so it can act on the push.
        UserSession.saveToken(server.store.login("13812345678"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();

        // a vendor channel's notification click: the message's extras on the push screen's intent
        Intent click = new Intent(RuntimeEnvironment.getApplication(), MiPushActivity.class)
                .putExtra("event", "51").putExtra("sourceId", "src1001");
        // Resolving the intent proves the push screen is declared in the manifest, not only
        // present as a class.
        assertNotNull(packages.resolveActivity(click, 0));
        Activity push = AppRun.start(click);
        assertTrue(push.isFinishing());

        // the running main takes the intent (its launch mode), as the system would deliver it; what
        // the main opened by itself (the announcement, whenever its reply comes) is left aside
        Intent toMain = org.robolectric.Shadows.shadowOf(push).getNextStartedActivity();
        // Any activities the push screen started ahead of the main one are skipped, one intent per
        // call.
        while (!toMain.getComponent().getClassName().equals(MainActivity.class.getName())) {
            toMain = org.robolectric.Shadows.shadowOf(push).getNextStartedActivity();
        }
        // Calling newIntent on the controller only mirrors the system when the main screen is
        // single task, so the launch mode is checked first.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, packages.getActivityInfo(toMain.getComponent(), 0).launchMode);
        main.newIntent(toMain);

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the last intent it read. Each poll consumes
        // one started intent, so intents for other screens are dropped until the goods detail
        // appears.
        AppRun.waitFor("the goods detail", () -> (next[0] = org.robolectric.Shadows.shadowOf(main.get()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(GoodDetailActivity.class.getName()));
        Activity detail = AppRun.start(next[0]);
        // The goods name comes from the stub server's data, so seeing it shows the detail loaded
        // for the given source id.
        AppRun.waitFor("the goods detail", () -> AppRun.texts(detail.getWindow().getDecorView()).contains("螺纹钢 HRB400"));
    }
}

package com.zalderix.logistics_driver.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.zalderix.driver2.SimpleActivity;
import com.zalderix.logistics_driver.AppRun;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.UserSession;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.mine.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = AppRun.server();
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        String token = server.store.login("13600000001");
        UserSession.saveToken(token);
        ResUserCenter user = new ResUserCenter();
        user.setPhone("13600000001");
        UserSession.saveUserCenter(user);
        Activity settings = AppRun.start(new Intent(RuntimeEnvironment.getApplication(), SimpleActivity.class)
                .putExtras(SimpleActivity.createArguments(SettingsFragment.class.getName())));

        settings.findViewById(R.id.tv_logout).performClick();

        Intent[] next = new Intent[1];
        AppRun.waitFor("the login screen", () -> (next[0] = Shadows.shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(LoginFragment.class.getName(), next[0].getStringExtra("fragment_name"));
        assertFalse(server.store.hasSession(token));
        assertNull(UserSession.getUserCenter());
        assertFalse(UserSession.isLoggedIn());
    }
}

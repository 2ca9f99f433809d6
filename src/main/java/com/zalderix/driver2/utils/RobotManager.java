package com.zalderix.driver2.utils;

import android.content.Context;

/**
 * The customer-service robot (the Sobot chat SDK).
 */
public final class RobotManager {

    private static final String APP_KEY = "YOUR_SOBOT_APP_KEY";

    private RobotManager() {
    }

    /**
     * (Re)initialises the chat SDK for the signed-in user, as the application does at start.
     */
    public static void init(Context context) {
        com.sobot.chat.b_2.a(context.getApplicationContext(), APP_KEY, SobotConfig.buildInfo(context, null));
    }
}

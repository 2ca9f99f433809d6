package com.zalderix.passport.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts activities for the navigators built on it. A context that is not an Activity has no task
 * to join, so the start opens a new one.
 */
public class PassportRoute {

    public static void toActivity(Context context, Class<? extends Activity> activityClass) {
        toActivity(context, activityClass, null);
    }

    public static void toActivity(Context context, Class<? extends Activity> activityClass, Bundle bundle) {
        Intent intent = new Intent(context, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

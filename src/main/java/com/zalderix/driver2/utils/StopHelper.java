package com.zalderix.driver2.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.widget.Toast;

import com.zalderix.logistics_driver.R;

import java.util.List;

/**
 * Tells the user when the app leaves the screen, so that a page put in front of it by another app
 * is not mistaken for this one.
 */
public final class StopHelper {

    private StopHelper() {
    }

    /**
     * @return true when the stopping activity takes the app off the screen: it is not finishing
     * or being recreated, and no other page of the app is in front
     */
    public static boolean shouldHandle(Activity activity) {
        return !activity.isFinishing() && !activity.isChangingConfigurations() && !isInForeground(activity);
    }

    public static void handle(Activity activity) {
        Toast.makeText(activity.getApplicationContext(),
                activity.getString(R.string.app_name) + "已进入后台运行", Toast.LENGTH_SHORT).show();
    }

    private static boolean isInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            // The system tells nothing: the app is taken to be in front, so no message shows.
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}

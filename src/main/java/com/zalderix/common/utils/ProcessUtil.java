/*
 * Finds the current process's name by trying three sources in order and returning the first that
 * answers: the platform call on API 28 and later, the activity manager's running list matched by
 * this pid, then /proc/self/cmdline.
 */
package com.zalderix.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The name of the process the code runs in (the main process is named after the package).
 */
public class ProcessUtil {

    /**
     * The current process's name, or "" when it cannot be found.
     */
    public static String getProcessName(Context context) {
        // Application.getProcessName exists only from API 28; a null or empty result there also
        // falls through to the next source.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return readCmdline();
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            // The file holds NUL-separated arguments, so scanning to the first zero keeps only the
            // name; a -1 length from an empty file skips the loop and yields "".
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return length <= 0 ? "" : new String(buffer, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return "";
        }
    }
}

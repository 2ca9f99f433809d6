package com.quabevik.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * Requests runtime permissions for an activity and reports each permission to a {@link Callback}.
 * The activity must pass its onRequestPermissionsResult on to {@link #onRequestPermissionsResult}.
 */
public final class PermissionManager {

    /**
     * Receives the outcome of each requested permission.
     */
    public interface Callback {
        /**
         * Called once per permission with its final state.
         */
        void onPermissionResult(String permission, int requestCode, boolean success);

        /**
         * Called when the user refused the permission before. Return true to take over: the
         * manager then waits, and retry asks again. Return false to let the manager ask right away.
         */
        boolean onPermissionRefused(String permission, int requestCode, Runnable retry);
    }

    private final Activity activity;
    private final Map<Integer, Callback> pending = new HashMap<>();
    private final ArrayDeque<Runnable> queued = new ArrayDeque<>();
    private boolean autoRequest = true;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * When true (the default), a permission not yet granted is asked for at once. When false it is
     * reported as not granted without asking.
     */
    public void setAutoRequest(boolean autoRequest) {
        this.autoRequest = autoRequest;
    }

    /**
     * Requests permissions[i] with requestCodes[i], for each i.
     */
    public void requestPermissions(String[] permissions, int[] requestCodes, Callback callback) {
        for (int i = 0; i < permissions.length; i++) {
            requestPermission(permissions[i], requestCodes[i], callback);
        }
    }

    public void requestPermission(final String permission, final int requestCode, final Callback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionResult(permission, requestCode, true);
            return;
        }
        if (!autoRequest) {
            callback.onPermissionResult(permission, requestCode, false);
            return;
        }
        final Runnable ask = new Runnable() {
            @Override
            public void run() {
                if (!pending.isEmpty()) {
                    queued.add(this);
                    return;
                }
                pending.put(requestCode, callback);
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        };
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
                && callback.onPermissionRefused(permission, requestCode, ask)) {
            return;
        }
        ask.run();
    }

    /**
     * Hands a result to the callback that asked with requestCode; other codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = pending.remove(requestCode);
        if (callback == null) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            callback.onPermissionResult(permissions[i], requestCode, granted);
        }
        Runnable next = queued.poll();
        if (next != null) {
            next.run();
        }
    }
}

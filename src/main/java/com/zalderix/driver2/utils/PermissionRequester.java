package com.zalderix.driver2.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quabevik.core.util.PermissionManager;
import com.zalderix.driver2.MessageRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions and runs an action once all are granted. While the system asks,
 * the rationale shows as a tip; when the user refuses, the action hears the rationale (a
 * {@link MessageRunnable}) or it is toasted. The page passes its permission results on to
 * {@link #onRequestPermissionsResult}; a request is answered by whichever requester of the
 * activity gets the result first.
 */
public class PermissionRequester {

    private static final int FIRST_CODE = 0x3a0;
    private static int nextCode = FIRST_CODE;
    private static final Map<Integer, Pending> PENDING = new HashMap<>();

    private final Activity activity;
    private final PermissionManager manager;
    private String rationale;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
        this.manager = new PermissionManager(activity);
        this.manager.setAutoRequest(true);
    }

    /**
     * Why the next requests need their permissions, e.g. "使用相册功能需授予存储权限".
     */
    public void setRationale(String rationale) {
        this.rationale = rationale;
    }

    /**
     * @return the per-permission requester of the same activity
     */
    public PermissionManager getHelper() {
        return manager;
    }

    public void request(String[] permissions, Runnable action) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.run();
            return;
        }
        PermissionHelper tip = null;
        if (!TextUtils.isEmpty(rationale)) {
            tip = new PermissionHelper(activity);
            tip.setMessage(rationale);
            tip.show();
        }
        int code;
        synchronized (PENDING) {
            code = nextCode;
            nextCode = nextCode >= FIRST_CODE + 0xff ? FIRST_CODE : nextCode + 1;
            PENDING.put(code, new Pending(action, rationale, tip));
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), code);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        manager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Pending pending;
        synchronized (PENDING) {
            pending = PENDING.remove(requestCode);
        }
        if (pending == null) {
            return;
        }
        if (pending.tip != null) {
            pending.tip.dismiss();
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            pending.action.run();
        } else if (pending.action instanceof MessageRunnable) {
            ((MessageRunnable) pending.action).showMessage(pending.rationale);
        } else if (!TextUtils.isEmpty(pending.rationale)) {
            Toast.makeText(activity, pending.rationale, Toast.LENGTH_SHORT).show();
        }
    }

    private static final class Pending {
        final Runnable action;
        final String rationale;
        final PermissionHelper tip;

        Pending(Runnable action, String rationale, PermissionHelper tip) {
            this.action = action;
            this.rationale = rationale;
            this.tip = tip;
        }
    }
}

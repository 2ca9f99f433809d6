/*
 * Shows the overlay-permission dialog for FloatWindowManager and reports the user's choice back
 * through OnConfirmResult. On a confirm, the same callback object also registers with
 * ActivityObserver. RobotManager.init then runs with whichever activity starts when the app next
 * returns to the foreground.
 */
package com.zalderix.logistics_driver;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import com.zalderix.driver2.common.dialog.SystemAlertPermissionDialog;
import com.zalderix.driver2.utils.RobotManager;
import com.zalderix.driver2.utils.permission.FloatWindowManager;

public final class PermissionDialogImpl implements FloatWindowManager.OverlapDialogDelegate {

    private final SystemAlertPermissionDialog dialog = new SystemAlertPermissionDialog();

    @Override
    public void showDialog(Context context, FloatWindowManager.OnConfirmResult result) {
        // One dialog instance is reused, and this check blocks a second show while it is up. The
        // context must be a FragmentActivity or the cast throws.
        if (!dialog.isShowing()) {
            dialog.show(((FragmentActivity) context), new ConfirmCallback(result));
        }
    }

    private static class ConfirmCallback implements SystemAlertPermissionDialog.Callback, ActivityObserver.Callback {

        final FloatWindowManager.OnConfirmResult result;

        ConfirmCallback(FloatWindowManager.OnConfirmResult result) {
            this.result = result;
        }

        @Override
        public void onClicked(FragmentActivity activity, boolean ok) {
            // Registration happens before confirmResult runs, so the callback is already in place
            // by the time the app next returns from the background.
            if (ok) {
                // re-init the robot once the user returns from the permission settings
                ActivityObserver.get().setCallback(this);
            }
            result.confirmResult(ok);
        }

        @Override
        public void onAppBackToFront(Activity activity) {
            // Runs at most once per confirmation, because ActivityObserver clears its callback
            // after delivering it.
            RobotManager.init(activity);
        }
    }
}

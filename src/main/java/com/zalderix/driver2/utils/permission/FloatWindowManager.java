package com.zalderix.driver2.utils.permission;

import android.content.Context;

/**
 * The floating (overlay) window permission: the dialog that asks the user to grant it.
 */
public final class FloatWindowManager {

    private FloatWindowManager() {
    }

    /**
     * Shows the dialog that asks for the overlay permission.
     */
    public interface OverlapDialogDelegate {
        void showDialog(Context context, OnConfirmResult result);
    }

    /**
     * The user's answer: true when they chose to grant the permission.
     */
    public interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }
}

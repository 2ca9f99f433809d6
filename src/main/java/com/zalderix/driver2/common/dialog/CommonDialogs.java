package com.zalderix.driver2.common.dialog;

import androidx.fragment.app.FragmentActivity;

import com.zalderix.logistics_driver.R;

/**
 * Dialogs the whole app shares.
 */
public final class CommonDialogs {

    private CommonDialogs() {
    }

    /**
     * Shows the dialog outside any page's dialog list.
     *
     * @return the fragment that shows it, to dismiss it with
     */
    public static DialogCallbacks show(FragmentActivity activity, DialogManagerDelegate.SimpleDialogManager dialog) {
        return new DialogCallbacks.Builder()
                .setLayoutId(dialog.getLayoutId())
                .setCallback(dialog)
                .setCancelable(dialog.isCancelable())
                .show(activity, dialog.getClass().getSimpleName());
    }

    /**
     * A spinner in the middle of the screen.
     */
    public static class LoadingDialog extends DialogManagerDelegate.SimpleDialogManager {

        private final boolean cancelable;

        /**
         * @param cancelable whether back or a touch outside may close it
         */
        public LoadingDialog(boolean cancelable) {
            this.cancelable = cancelable;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_loading;
        }

        @Override
        protected boolean isCancelable() {
            return cancelable;
        }
    }
}

package com.zalderix.driver2.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import dialog.DialogHelper;
import dialog.ManagedDialog;

/**
 * Base callbacks for {@link DialogCallbacks} dialogs.
 */
public final class CallbackAdapters {

    private CallbackAdapters() {
    }

    /**
     * A dialog callback with the default window: centred, wrapping its content, with the default
     * animations. Subclasses override the parts they change.
     */
    public abstract static class SimpleCallback implements DialogCallbacks.Callback {

        /**
         * The fragment showing this callback's view, while it has one.
         */
        DialogCallbacks host;

        /**
         * The activity the dialog was shown in, kept after it is dismissed.
         */
        FragmentActivity activity;

        @Override
        public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        }

        @Override
        public void onDialogCreated(Dialog dialog) {
        }

        /**
         * Called once the dialog is gone. A dialog that a page's DialogHelper2 shows is taken off
         * its list here.
         */
        protected void onDismiss(DialogCallbacks fragment, DialogInterface dialog) {
            FragmentActivity activity = fragment.getActivity();
            if (this instanceof ManagedDialog && activity instanceof DialogHelper) {
                ((DialogHelper) activity).getDialogHelper().remove((ManagedDialog) this);
            }
            if (host == fragment) {
                host = null;
            }
        }

        protected int getGravity() {
            return Gravity.CENTER;
        }

        protected int getWidth(DisplayMetrics metrics) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        protected int getHeight(Context context) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        /**
         * @return a window animation style, 0 for the default or a negative value for none
         */
        protected int getWindowAnimations(Context context) {
            return 0;
        }

        protected ViewAnimator getEnterAnimator() {
            return null;
        }

        protected ViewAnimator getExitAnimator() {
            return null;
        }

        /**
         * @return the activity the dialog was shown in, also after it is dismissed; null before
         */
        public FragmentActivity getActivity() {
            return activity;
        }

        /**
         * @return the context of the dialog while it shows, else null
         */
        public Context getContext() {
            return host == null ? null : host.getContext();
        }
    }
}

package com.zalderix.driver2.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The dialog fragment behind every {@link CallbackAdapters.SimpleCallback}: it inflates the
 * callback's layout, lets the callback bind it, and places the window as the callback says
 * (gravity, width, height, animations).
 */
public class DialogCallbacks extends DialogFragment {

    private static final String KEY_LAYOUT = "layout_id";
    private static final String KEY_CANCELABLE = "cancelable";

    /**
     * Binds the dialog's views. The callback that the dialog was built with is handed back as the
     * last argument.
     */
    public interface Callback {
        void onBindData(Context context, View view, Bundle savedInstanceState, Callback callback);

        void onDialogCreated(Dialog dialog);
    }

    private CallbackAdapters.SimpleCallback callback;
    private boolean exiting;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext()) {
            @Override
            public void setCancelable(boolean flag) {
                super.setCancelable(flag);
                // The fragment sets its own flag on the dialog again once it is created, so a
                // callback's setCancelable in onDialogCreated becomes the fragment's flag too.
                if (flag != DialogCallbacks.this.isCancelable()) {
                    DialogCallbacks.this.setCancelable(flag);
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        boolean cancelable = getArguments() == null || getArguments().getBoolean(KEY_CANCELABLE, true);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        if (callback != null) {
            callback.onDialogCreated(dialog);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(KEY_LAYOUT);
        if (callback == null || layoutId == 0) {
            // Recreated by the system without its callback: nothing to show.
            dismissAllowingStateLoss();
            return null;
        }
        callback.host = this;
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (callback != null) {
            callback.onBindData(view.getContext(), view, savedInstanceState, callback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || callback == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = callback.getGravity();
            params.width = callback.getWidth(metrics);
            params.height = callback.getHeight(requireContext());
            window.setAttributes(params);
            int animations = callback.getWindowAnimations(requireContext());
            if (animations != 0) {
                // A negative value turns the window animations off.
                window.setWindowAnimations(animations > 0 ? animations : 0);
            }
        }
        ViewAnimator enter = callback.getEnterAnimator();
        if (enter != null && getView() != null) {
            enter.animate(getView());
        }
    }

    /**
     * Plays the callback's exit animation first, when it has one.
     */
    @Override
    public void dismiss() {
        ViewAnimator exit = callback == null ? null : callback.getExitAnimator();
        if (exit == null || getView() == null || exiting) {
            dismissAllowingStateLoss();
            return;
        }
        exiting = true;
        exit.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });
        exit.animate(getView());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss(this, dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callback != null && callback.host == this) {
            callback.host = null;
        }
    }

    /**
     * Collects the layout, the callback and the cancelable flag of a dialog, then shows it.
     */
    public static class Builder {
        private int layoutId;
        private CallbackAdapters.SimpleCallback callback;
        private boolean cancelable = true;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCallback(CallbackAdapters.SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Adds the dialog to the activity at once, so it counts as added when this returns.
         */
        public DialogCallbacks show(FragmentActivity activity, String tag) {
            DialogCallbacks fragment = new DialogCallbacks();
            Bundle args = new Bundle();
            args.putInt(KEY_LAYOUT, layoutId);
            args.putBoolean(KEY_CANCELABLE, cancelable);
            fragment.setArguments(args);
            fragment.callback = callback;
            callback.activity = activity;
            fragment.setCancelable(cancelable);
            FragmentManager manager = activity.getSupportFragmentManager();
            try {
                manager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
            } catch (IllegalStateException busy) {
                // Called while the manager runs other transactions: add it with the next batch.
                manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
            }
            return fragment;
        }
    }
}

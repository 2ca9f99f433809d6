/*
 * Implements the image picker's dialog hooks. showProgress opens a loading dialog and keeps its
 * handle, onProgress only logs current/total, and dismiss closes that dialog if one is open before
 * running the given action.
 */
package com.zalderix.driver2.impl;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.CommonDialogs;
import com.quabevik.android.imagepick.pub.MediaResourceItem;
import com.quabevik.android.imagepick.pub.ImagePickerConfig;
import com.quabevik.core.util.Logger;

/**
 * 对话框处理器
 */
public class SimpleDialogDelegate implements ImagePickerConfig.DialogDelegate {

    private DialogCallbacks progressDialog;

    @Override
    public void showProgress(Activity activity, int type) {
        // The cast requires the activity to be a FragmentActivity; any other Activity throws
        // ClassCastException.
        progressDialog = CommonDialogs.show((FragmentActivity) activity, new CommonDialogs.LoadingDialog(false));
    }

    @Override
    public boolean onItemFailed(Activity activity, int index, int type, MediaResourceItem item, Exception e) {
        return false;
    }

    @Override
    public void onProgress(Activity activity, int current, int total) {
        Logger.d("SimpleDialogDelegate", "onProcessUpdate", current + "/" + total);
    }

    @Override
    public void dismiss(Runnable runnable) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the handle makes a repeat dismiss skip the dialog but still run the
            // runnable, which must be non-null.
            progressDialog = null;
        }
        runnable.run();
    }

}

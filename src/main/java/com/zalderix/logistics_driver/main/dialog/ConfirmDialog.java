/*
 * Shows a centered dialog that cannot be cancelled; clicking its confirm text view notifies an
 * optional listener and then closes the dialog. The listener must be set through
 * setDismissListener before that click for it to be notified.
 */
package com.zalderix.logistics_driver.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

public class ConfirmDialog extends DialogManagerDelegate.SimpleDialogManager implements View.OnClickListener {
    private DismissListener dismissListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_password;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // The division runs before the multiply, so the width is four fifths of the screen width,
        // rounded down at the fifth: 1080 px gives 216 * 4 = 864, and 1084 px also gives 864.
        return dm.widthPixels / 5 * 4;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        TextView confirmTv = view.findViewById(R.id.confirm_tv);
        confirmTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismissDialog, so it is called while the dialog is still open;
        // with no listener set, the click only closes the dialog.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        dismissDialog();
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;

    }

    public interface DismissListener {
        void dismiss();
    }
}

/*
 * Shows a centered dialog built from the dialog_main_location layout that cannot be cancelled,
 * with a single OK text that closes it. Whoever opens it can pass an IListener through setListener
 * to be told when OK was tapped. mTvOk is assigned by LocationDialog_ViewBinding, and onBindData
 * reads it, so the binding must have run by then.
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

public class LocationDialog extends DialogManagerDelegate.SimpleDialogManager {

    TextView mTvOk;

    private IListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_main_location;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // Divides before multiplying, so integer truncation comes first: 1080 px gives 1080 / 5 =
        // 216, then 216 * 4 = 864.
        return dm.widthPixels / 5 * 4;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindData(Context context, View root, Bundle savedInstanceState, DialogCallbacks.Callback action) {
        super.onBindData(context, root, savedInstanceState, action);
        // The listener is told first and the dialog is closed after. A null listener only skips
        // the notice, so OK still closes the dialog.
        mTvOk.setOnClickListener(v -> {
            if (null != mListener) {
                mListener.dismiss();
            }
            dismissDialog();
        });
    }

    public interface IListener {
        void dismiss();
    }
}

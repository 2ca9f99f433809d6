/*
 * Sets up the order-cancel dialog on the shared dialog manager: it shows dialog_cancel_dialog
 * centered at four fifths of the screen width, and binds nothing beyond what the superclass binds.
 */
package com.zalderix.driver2.business.bill.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

public class OrderCancelDialog extends DialogManagerDelegate.SimpleDialogManager {

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // Multiplies before dividing so integer math keeps precision: a width of 1080 pixels gives
        // 4320 / 5 = 864.
        return dm.widthPixels*4/5;
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback actionProvider) {
        super.onBindData(context, itemView, args, actionProvider);

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_dialog;
    }

}

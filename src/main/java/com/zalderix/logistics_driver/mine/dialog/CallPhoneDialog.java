/*
 * Shows a bottom sheet with a row to dial a phone number and a cancel row. Each row notifies the
 * optional CallPhoneListener and then closes the dialog. setPhone should be called before binding,
 * because the label is built once in onBindData. The listener is read only when a row is clicked.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

public class CallPhoneDialog extends DialogManagerDelegate.SimpleDialogManager {
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    private CallPhoneListener listener;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.apk_mine_dialog_call_phone_layout;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setListener(CallPhoneListener listener) {
        this.listener = listener;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onBindData(Context context, View parent, Bundle data, DialogCallbacks.Callback callback) {
        super.onBindData(context, parent, data, callback);
        // If no phone was set, string concatenation renders null after the prefix.
        tvPhone.setText("拨打电话:" + phone);
        tvPhone.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCall(phone);
            }
            // The dialog is dismissed whether or not a listener is set, and the same holds for the
            // cancel row.
            dismissDialog();
        });
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
            dismissDialog();
        });
    }

    public interface CallPhoneListener {
        void onCall(String phone);

        void cancel();
    }
}

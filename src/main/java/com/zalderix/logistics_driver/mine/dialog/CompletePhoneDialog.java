/*
 * Shows a centred dialog, four fifths of the screen wide, that asks for the phone number
 * registered with the bank. Submit trims the input, rejects an empty or badly formatted number
 * with a toast, and hands a valid number to the CompletePhoneListener. Submitting does not close
 * the dialog; that is left to the listener or the close icon. onBindData stores the Context that
 * the toasts need.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import aspect.SingleClick;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.common.utils.SpecialCharChecker;
import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

/**
 * 补全手机号
 */
public class CompletePhoneDialog extends DialogManagerDelegate.SimpleDialogManager {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CompletePhoneListener listener;
    /**
     * Set in onBindData and used only for the validation toasts.
     */
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.apk_mine_dialog_complete_phone; // 控件布局
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public void setListener(CompletePhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindData(Context context, View parent, Bundle data, DialogCallbacks.Callback callback) {
        super.onBindData(context, parent, data, callback);
        this.context = context;
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {

        // For example, a screen 720 px wide gives a dialog 576 px wide.
        return (metrics.widthPixels * 4) / 5;
    }

    /**
     * One handler serves both the submit button and the close icon and switches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_submit, R.id.img_close})
    @SingleClick
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_submit:
                // Empty and format checks run on the trimmed text. The listener also receives
                // the trimmed text.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(context, "银行预留手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!SpecialCharChecker.isPhoneNumber(etPhone.getText().toString().trim())) {
                    Toast.makeText(context, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener, a valid submission has no visible effect, and the dialog
                // stays open in either case.
                if (listener != null) {
                    listener.onSubmit(etPhone.getText().toString().trim());
                }
                break;
            case R.id.img_close:
                dismissDialog();
                break;
        }
    }

    public interface CompletePhoneListener {
        void onSubmit(String phone);
    }

}

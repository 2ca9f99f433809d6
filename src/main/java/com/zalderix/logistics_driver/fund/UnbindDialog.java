/*
 * A centred confirmation dialog, four fifths of the screen wide, using the
 * dialog_fund_modify_confirm layout. Tapping OK calls the registered listener, if there is one,
 * and then closes the dialog. At bind time a non-empty message replaces the text in tv_message.
 */
package com.zalderix.logistics_driver.fund;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

public class UnbindDialog extends DialogManagerDelegate.SimpleDialogManager {
    /**
     * Filled by UnbindDialog_ViewBinding.
     */
    @BindView(R.id.tv_message) TextView textView;
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClickOk(View v) {
        // The listener is optional; the dialog closes whether or not one is set.
        if(listener != null) {
            listener.onConfirm();
        }
        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fund_modify_confirm;
    }
    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics displayMetrics) {
        // Four fifths of the screen width, e.g. 1080 px wide gives 864 px.
        return displayMetrics.widthPixels * 4 / 5;
    }

    private String message;
    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        // An empty or null message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
    }
}

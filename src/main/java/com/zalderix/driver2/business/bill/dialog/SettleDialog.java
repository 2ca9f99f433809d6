package com.zalderix.driver2.business.bill.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

/**
 * Asks for the loaded quantity of a bill, in the bill's transport unit. The caller overrides
 * onClickOk and reads {@link #getInput()}; cancel closes the dialog.
 */
public class SettleDialog extends DialogManagerDelegate.SimpleDialogManager {

    private final String unit;
    private EditText mEtInput;

    /**
     * @param unit the transport unit's name shown beside the input, e.g. "吨"; may be null
     */
    public SettleDialog(String unit) {
        this.unit = unit;
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(context, itemView, args, callback);
        mEtInput = itemView.findViewById(R.id.et_content);
        TextView unitView = itemView.findViewById(R.id.tv_unit);
        unitView.setText(unit == null ? "" : unit);
    }

    /**
     * @return the text typed so far, trimmed; empty before the dialog shows
     */
    public String getInput() {
        return mEtInput == null ? "" : mEtInput.getText().toString().trim();
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        return dm.widthPixels * 4 / 5;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_settle;
    }
}

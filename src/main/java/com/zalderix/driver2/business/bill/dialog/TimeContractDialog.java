/*
 * Fills the dialog at bind time with one 14 sp text row per label–time pair, padded 6 dp above and
 * below. The constructor turns null lists into empty ones, so missing data shows an empty dialog
 * instead of failing.
 */
package com.zalderix.driver2.business.bill.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The time points of a bill, one line each: the label, then its time. Labels and times are paired
 * by index. OK closes it.
 */
public class TimeContractDialog extends DialogManagerDelegate.SimpleDialogManager {

    private final List<String> labels;
    private final List<String> times;

    public TimeContractDialog(List<String> labels, List<String> times) {
        // The given lists are kept by reference, so changes made to them later show on the next
        // bind.
        this.labels = labels == null ? new ArrayList<String>() : labels;
        this.times = times == null ? new ArrayList<String>() : times;
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(context, itemView, args, callback);
        LinearLayout container = itemView.findViewById(R.id.ll_content);
        // Clearing first keeps rows from doubling when the same instance is shown and bound again.
        container.removeAllViews();
        // 6 dp converted to pixels for the current density: 18 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        // Entries beyond the shorter list are dropped: 3 labels and 2 times give 2 rows.
        int count = Math.min(labels.size(), times.size());
        for (int i = 0; i < count; i++) {
            TextView line = new TextView(context);
            line.setPadding(0, padding, 0, padding);
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            line.setText(labels.get(i) + "：" + times.get(i));
            container.addView(line);
        }
    }

    @Override
    public void onClickOk(View view) {
        dismissDialog();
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
        return R.layout.dialog_time_contract;
    }
}

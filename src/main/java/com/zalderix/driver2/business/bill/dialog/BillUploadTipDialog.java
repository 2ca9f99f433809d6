package com.zalderix.driver2.business.bill.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tip shown before photos of a bill are picked: the tip text with its key parts highlighted. OK
 * closes it and reports onConfirm; cancel closes it and reports cancel. One instance can be shown
 * again and again.
 */
public class BillUploadTipDialog extends DialogManagerDelegate.SimpleDialogManager {

    /**
     * Hears how the tip was closed.
     */
    public interface Callback {
        void onConfirm();

        void cancel();
    }

    private Callback listener;
    private String tip;
    private final List<String> highlights = new ArrayList<>();

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    /**
     * @param tip the tip text
     * @param highlights parts to highlight: each is coloured where it occurs in the tip, or added as
     *                   a highlighted line of its own when the tip does not hold it
     */
    public void setContent(String tip, List<String> highlights) {
        this.tip = tip;
        this.highlights.clear();
        if (highlights != null) {
            this.highlights.addAll(highlights);
        }
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(context, itemView, args, callback);
        TextView contentView = itemView.findViewById(R.id.tv_tip_content);
        int color = ContextCompat.getColor(context, R.color.c_f15164);
        SpannableStringBuilder text = new SpannableStringBuilder(tip == null ? "" : tip);
        for (String part : highlights) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            int start = text.toString().indexOf(part);
            if (start < 0) {
                if (text.length() > 0) {
                    text.append("\n");
                }
                start = text.length();
                text.append(part);
            }
            text.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        contentView.setText(text);
    }

    @Override
    public void onClickOk(View view) {
        dismissDialog();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public void onClickCancel(View view) {
        dismissDialog();
        if (listener != null) {
            listener.cancel();
        }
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
        return R.layout.dialog_bill_upload_tip;
    }
}

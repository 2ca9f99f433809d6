/*
 * A centred dialog with two buttons that reports the user's choice through ChoiceListener and then
 * closes. The settings button reports true and the cancel button reports false. The layout comes
 * from dialog_location_tip, and the button fields are wired in onBindData after the base bind.
 */
package com.zalderix.logistics_driver.oilmarket.map.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

public class LocationTipDialog extends DialogManagerDelegate.SimpleDialogManager {

    @BindView(R.id.textView_button_no)
    TextView tvCancel;
    @BindView(R.id.tv_settings)
    TextView tvSettings;

    ChoiceListener listener;

    public interface ChoiceListener {
        void onChoice(boolean goPermission);
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Four fifths of the screen width, with the division done first: 1080 px gives 216 * 4 = 864,
     * and 1079 px gives 215 * 4 = 860.
     */
    @Override
    protected int getWidth(DisplayMetrics displayMetrics) {
        return displayMetrics.widthPixels / 5 * 4;
    }

    @Override
    public void onBindData(Context context, View rootView, Bundle arguments, DialogCallbacks.Callback callback) {
        // Must come before the click listeners, because this call fills tvCancel and tvSettings.
        super.onBindData(context, rootView, arguments, callback);
        // Each button dismisses even when no listener is set.
        tvCancel.setOnClickListener((view -> {
            if (listener != null) {
                listener.onChoice(false);
            }
            dismissDialog();
        }));
        tvSettings.setOnClickListener((view -> {
            if (listener != null) {
                listener.onChoice(true);
            }
            dismissDialog();
        }));
    }

    /**
     * Reported as not cancelable, so closing is meant to go through the two buttons.
     */
    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_location_tip;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}

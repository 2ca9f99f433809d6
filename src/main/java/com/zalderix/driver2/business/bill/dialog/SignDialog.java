/*
 * Shows a server message in a centred dialog four fifths of the screen wide; setContent must be
 * called before the dialog binds, since the text is read only in onBindData.
 */
package com.zalderix.driver2.business.bill.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.PageNavigator;

/**
 * Tells the driver that a signature is needed before going on, with the server's message. OK
 * opens the signature screen; cancel closes the dialog.
 */
public class SignDialog extends DialogManagerDelegate.SimpleDialogManager {

    private String content;

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onBindData(Context context, View itemView, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(context, itemView, args, callback);
        TextView contentView = itemView.findViewById(R.id.tv_content);
        contentView.setText(content);
    }

    @Override
    public void onClickOk(View view) {
        // The context is read from the clicked view before dismissDialog, so it is in hand when
        // the signature screen opens.
        Context context = view.getContext();
        dismissDialog();
        PageNavigator.openSignatureCertification(context);
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // With a 1080-pixel-wide screen this gives 864 pixels; the multiply runs before the
        // integer divide, so nothing is lost to rounding first.
        return dm.widthPixels * 4 / 5;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }
}

/*
 * Shows a centred dialog that is four fifths of the screen wide and whose confirm button reads
 * "add savings card". Pressing the button opens the fund add-card screen and then closes the
 * dialog. onBindData must run before onClickOk because it stores the context that the click
 * handler passes on.
 */
package com.zalderix.logistics_driver.mine.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.ActivityUtil;

public class WalletDialog extends DialogManagerDelegate.SimpleDialogManager {

    TextView mTv_ok;

    private Context mContext;

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        // Integer arithmetic multiplies before it divides, so a screen 1080 pixels wide gives 1080
        // * 4 / 5 = 864 pixels.
        return dm.widthPixels * 4 / 5;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_wallet;
    }

    @Override
    public void onBindData(Context mContext, View view, Bundle savedInstanceState, DialogCallbacks.Callback actionProvider) {
        super.onBindData(mContext, view, savedInstanceState, actionProvider);
        this.mContext = mContext;
        mTv_ok.setText("添加储蓄卡");
    }

    @Override
    public void onClickOk(View view) {
        ActivityUtil.toFundAddCard(mContext, true);
        dismissDialog();
    }
}

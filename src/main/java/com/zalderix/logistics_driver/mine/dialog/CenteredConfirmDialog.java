/*
 * Centred confirmation dialog that puts a fixed title in tv_title when bound, and on OK opens the
 * add-card page and then dismisses itself. The three overrides below supply its layout, its centre
 * gravity and its width.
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
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.PageNavigator;

public class CenteredConfirmDialog extends DialogManagerDelegate.SimpleDialogManager {
    @Override
    public void onClickOk(View v) {
        PageNavigator.openAddCard(Application.getInstance().getApplicationContext(), true);
        dismissDialog();

    }

    @Override
    public void onBindData(Context ctx, View root, Bundle args, DialogCallbacks.Callback callback) {
        super.onBindData(ctx, root, args, callback);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        // Runs after the base binding, so this fixed text is the last value written to tv_title.
        tvTitle.setText("添加储蓄卡");
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {
        // Multiplies before dividing so integer division keeps the fraction: a 1080-pixel-wide
        // screen gives 1080 * 4 / 5 = 864 pixels.
        return metrics.widthPixels * 4 / 5;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dlg_confirm;
    }


}

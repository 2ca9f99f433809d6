/*
 * Centered dialog that cannot be cancelled and shows release notes, download progress and an
 * install prompt. The setters cache the content and the force flag, so they can be called before
 * the views exist; onBindData binds the views and applies the cached values. updateProgress shows
 * a percentage below 1, and an enabled install label at 1. onClickOk is empty, for an owner such
 * as UpdateManager to override.
 */
package com.zalderix.logistics_driver.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.utils.NumberFormatter;

import aspect.SingleClick;

public class UpgradeDialog extends DialogManagerDelegate.SimpleDialogManager {

    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_update_content)
    TextView tvUpdateContent;
    @BindView(R.id.image_delete)
    ImageView imageDelete;

    /**
     * Kept so that text set before binding is shown once onBindData runs.
     */
    private String content;
    private boolean forceUpdate;

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setDeleteVisible(boolean visible) {
        // Only a true value changes anything: it hides the delete icon, so a forced update cannot
        // be closed that way. False leaves the visibility set by the layout.
        if (visible) {
            imageDelete.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public void setUpdateEnabled(boolean enabled) {
        // Needs the views to be bound; UpdateManager calls it with false while a download runs.
        tvUpdate.setEnabled(enabled);
    }

    @SingleClick
    @OnClick(R.id.image_delete)
    public void onClickDelete(View view) {
        dismissDialog();
    }

    @Override
    public void onDialogCreated(Dialog dialog) {
        super.onDialogCreated(dialog);
        // Neither an outside tap nor the back key closes the dialog; only dismissDialog does, as
        // the delete icon calls it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    protected int getWidth(DisplayMetrics metrics) {
        // Example: a screen 1080 pixels wide gives a dialog 864 pixels wide.
        return metrics.widthPixels * 4 / 5;
    }

    @Override
    public void onBindData(Context context, View root, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        ButterKnife.bind(this, root);
        tvUpdateContent.setText(content);
        setDeleteVisible(forceUpdate);
    }

    public void setContent(String content) {
        this.content = content;
        if (tvUpdateContent != null) {
            tvUpdateContent.setText(content);
        }
    }

    public void updateProgress(float progress) {
        if (progress < 1f) {
            // Example: 0.25 reaches NumberFormatter as the string "25.0". Any value below 1 leaves
            // the button in its downloading state.
            tvUpdate.setText("更新中 " + NumberFormatter.trimZerosOrDefault(NumberFormatter.formatWithMaxFraction(progress * 100 + "", 1), "0") + "/100");
        } else {
            setUpdateEnabled(true);
            tvUpdate.setText("点击安装");
        }
    }

    @Override
    public void onClickOk(View view) {
    }
}

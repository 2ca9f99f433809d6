/*
 * Shows a centered dialog that cannot be cancelled, with a title, a scrollable formatted message
 * and an optional "not update" button, all taken from fields stored by setCertificateData.
 * setCertificateData has to be called before binding, because onBindData reads those fields to
 * fill the annotated views. The cancelView click calls the listener's onConfirm at most once per
 * second and leaves the dialog open. The tvNotUpdate click calls cancel and then closes the
 * dialog.
 */
package com.zalderix.logistics_driver.main.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.driver2.utils.TextFormatter;
import com.zalderix.logistics_driver.R;
import com.quabevik.core.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import aspect.SingleClick;

public class UpdateCertificateDialog extends DialogManagerDelegate.SimpleDialogManager {
    private String title;
    private String content;
    private List<String> contentArgs;
    private boolean showNotUpdate;
    /**
     * Listener for both clickable views; it may be null, and then a tvNotUpdate click only closes
     * the dialog and a cancelView click does nothing visible.
     */
    private UpdateListener callback3;

    @BindView(R.id.tvTitle)
    TextView tvCertificateTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNotUpdate)
    TextView tvNotUpdate;
    /**
     * Uptime of the last accepted cancelView click; it starts at 0, so the first click passes once
     * the device has been up for more than a second.
     */
    private long lastClickTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.certificate_update_info_need_dialog;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth(DisplayMetrics dm) {
        return dm.widthPixels / 5 * 4;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }


    public void setCertificateData(String title, String content, List<String> contentArgs,
                                   boolean showNotUpdate, UpdateListener callback) {

        this.title = title;
        this.content = content;
        this.contentArgs = contentArgs;
        this.showNotUpdate = showNotUpdate;
        this.callback3 = callback;
    }

    @Override
    public void onBindData(Context context, View view, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, view, savedInstanceState, callback);
        tvCertificateTitle.setText(title);
        List<String> results = new ArrayList<>();
        // The arguments go to the formatter only when the content is non-empty and the list has
        // entries; content null with args ["A"] passes an empty list instead.
        if (!TextUtils.isEmpty(content) && null != contentArgs && !contentArgs.isEmpty()) {
            results.addAll(contentArgs);
        }
        tvContent.setText(TextFormatter.format(context.getApplicationContext(),
                content, results));
        // Lets message text longer than the view scroll inside the TextView itself.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // GONE hides the button and also removes the space it takes.
        tvNotUpdate.setVisibility(showNotUpdate ? View.VISIBLE : View.GONE);
    }

    @SingleClick
    @OnClick({R.id.cancelView, R.id.tvNotUpdate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNotUpdate:
                if (null != callback3) {
                    callback3.cancel();
                }
                dismissDialog();
                break;
            case R.id.cancelView:
                // ignore repeated confirm clicks within one second
                if (SystemClock.uptimeMillis() - lastClickTime < 1000) {
                    Toaster.show(tvContent.getContext(), "操作过于频繁");
                    return;
                }
                // The time is stored only after the check passes, so rejected clicks do not extend
                // the wait.
                lastClickTime = SystemClock.uptimeMillis();
                if (null != callback3) {
                    callback3.onConfirm();
                }
                // This branch does not dismiss, so the dialog stays open after onConfirm.
                break;
        }
    }

    public interface UpdateListener {
        void onConfirm();
        void cancel();
    }
}

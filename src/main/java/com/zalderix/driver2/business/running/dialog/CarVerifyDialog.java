/*
 * Centered confirmation dialog asking the user to go through certification. onBindData copies
 * content, okText and needVerify into the bound views once and stores the context; onClickOk then
 * uses that stored context. With needVerify true, OK loads certification details, opens the
 * authentication page when they arrive and dismisses; with it false, OK calls showIfPossible and
 * the cancel button is hidden.
 */
package com.zalderix.driver2.business.running.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.mine.ActionCallback;
import com.zalderix.logistics_driver.utils.CertificationHelper;
import com.zalderix.logistics_driver.utils.PageNavigator;

/**
 * Centered alert using running_dialog_car_verify_alert. Set content and needVerify before the view
 * binds, because onBindData reads them only once.
 */
public class CarVerifyDialog extends DialogManagerDelegate.SimpleDialogManager {
    @BindView(R.id.tv_cancel)
    TextView mTv_cancel;
    @BindView(R.id.tv_ok)
    TextView mTv_ok;
    @BindView(R.id.verifyContent)
    TextView mVerifyContent;
    @BindView(R.id.v_line)
    View mV_line;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;

    private String content;
    private String okText;
    /**
     * Defaults to true, so the cancel button and divider show and OK leads to certification unless
     * setNeedVerify(false) is called; it is unboxed when read, so null must not be passed in.
     */
    private Boolean needVerify = true;
    private Context context;

    @Override
    protected int getWidth(DisplayMetrics metrics) {
        return metrics.widthPixels * 4 / 5;
    }

    @Override
    public void onBindData(Context context, View rootView, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, rootView, savedInstanceState, callback);
        // Kept for onClickOk, which needs a context to load certification details and open the
        // next page.
        this.context = context;
        // The default label is set first and replaced only by a non-empty okText, so null or ""
        // keeps the default.
        mTv_ok.setText("去认证");
        if (!TextUtils.isEmpty(okText)) {
            mTv_ok.setText(okText);
        }
        mVerifyContent.setText(content);
        // With needVerify false, the cancel button and its divider line are both removed, leaving
        // OK as the only action.
        int visible = needVerify ? View.VISIBLE : View.GONE;
        mTv_cancel.setVisibility(visible);
        mV_line.setVisibility(visible);
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.running_dialog_car_verify_alert;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOkButtonText(String okText) {
        this.okText = okText;
    }

    public void setNeedVerify(Boolean needVerify) {
        this.needVerify = needVerify;
    }

    @Override
    public void onClickOk(View v) {
        if (needVerify) {
            // Certification details are loaded first, and the authentication page opens only from
            // onComplete; the dialog is dismissed right away instead of waiting for that callback.
            CertificationHelper.loadCertificationDetail(context, new ActionCallback() {
                @Override
                public void onComplete() {
                    PageNavigator.openUserAuthentication(context);
                }
            });
            dismissDialog();
        } else {
            // In the no-verification case the dialog is not dismissed here.
            showIfPossible();
        }
    }
}

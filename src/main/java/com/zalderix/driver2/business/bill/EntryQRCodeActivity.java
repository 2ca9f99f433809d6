/*
 * Shows a waybill's entry QR code full-screen, with source brand, supplier and status text taken
 * from the launching intent, and closes when the whole layout is tapped. Text views are filled in
 * initView. The QR bitmap is drawn later, on the first window focus, once the image view has a
 * measured width.
 */
package com.zalderix.driver2.business.bill;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.QrCodeBitmaps;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quabevik.core.util.Toaster;

import aspect.SingleClick;

/**
 * 运单入场码.
 *
 */

public class EntryQRCodeActivity extends BaseActivity {

    @BindView(R.id.test_iv)
    ImageView mIv;

    @BindView(R.id.tv_supplier)
    TextView mTvSupplier;
    @BindView(R.id.tv_source_name)
    TextView mTvSourceName;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Read from the "qrcode_content" extra in initView and encoded later in onWindowFocusChanged;
     * it is null if the extra was not supplied.
     */
    private String qrCodeContent;
    /**
     * Set before the bitmap is built, so later focus changes never redraw the code or repeat the
     * failure toast.
     */
    private boolean qrCodeShown;

    @OnClick(R.id.ll_whole)
    @SingleClick
    public void onClickWhole() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry_qr_code;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {

        qrCodeContent = getIntent().getStringExtra("qrcode_content");

        // An empty or missing brand or supplier leaves the layout's own text in place rather than
        // blanking it.
        String sourceBrand = getIntent().getStringExtra("source_brand");
        if (!TextUtils.isEmpty(sourceBrand)) {
            mTvSourceName.setText(sourceBrand);
        }
        String supplier = getIntent().getStringExtra("source_supplier");
        if (!TextUtils.isEmpty(supplier)) {
            mTvSupplier.setText(supplier);
        }
        // 21 is the fallback for a missing "order_status" extra, so an absent extra and an
        // explicit 21 both leave the status view untouched.
        int significant = 21;
        int orderStatus = getIntent().getIntExtra("order_status", significant);
        if (orderStatus != significant) {
            String status = TransportBillStatusHelper.getStatusText(orderStatus);
            mTvStatus.setText(status);
            // The status view is hidden when the helper returns empty text for this status, and
            // shown otherwise.
            mTvStatus.setVisibility(TextUtils.isEmpty(status) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initBeforeContent() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus arrives after layout, so the image view's measured width is non-zero here; in
        // initView it would still be 0.
        if (hasFocus && !qrCodeShown) {
            qrCodeShown = true;
            // The width is passed as both width and height, giving a square bitmap that fills the
            // view's width.
            int height = mIv.getMeasuredWidth();

            int character = Color.BLACK;
            int background = Color.WHITE;

            // ErrorCorrectionLevel.L is ZXing's lowest error-correction level.
            Bitmap bitmap = QrCodeBitmaps.createQrCodeBitmap(qrCodeContent,
                    height, height, ErrorCorrectionLevel.L, 0, character, background, null, 1.0f, null);

            if (bitmap != null) {
                mIv.setImageBitmap(bitmap);
            } else {
                // A null bitmap is reported only by a toast; because qrCodeShown is already true,
                // generation is not retried.
                Toaster.show(this, getResources().getString(R.string.bill_qr_code_generate_fail));
            }
        }
    }

}

/*
 * Dialog that inflates the simple QR code layout and binds its image view; it sets no image
 * itself.
 */
package com.zalderix.driver2.common.dialog;

import android.widget.ImageView;

import butterknife.BindView;

import com.zalderix.driver2.R;

/**
 * 简单的二维码对话框.
 *
 */
public class SimpleQRCodeDialog extends DialogManagerDelegate.SimpleDialogManager {

	@BindView(R.id.iv_qrcode)
	ImageView mIv_qrcode;

	@Override
	protected int getLayoutId() {
		return R.layout.ac_simple_qr_code;
	}
}

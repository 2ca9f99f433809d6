/*
 * Bottom-anchored dialog that shows a share card, puts a QR code of the subclass's share content
 * on it, then saves a snapshot of the card as a JPEG. During binding, subclasses fill the text
 * views through updateContentText and supply the encoded text through getShareContent. A delayed
 * task waits until the card has a size, draws it to a bitmap, writes it to app-specific pictures
 * storage, registers it with the media store, and reports the path and the bitmap to the
 * ShareCallback. The share buttons dismiss the dialog and then notify the callback; cancel only
 * dismisses.
 */
package com.zalderix.driver2.common.dialog;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aspect.SingleClick;
import butterknife.BindView;
import butterknife.OnClick;

import com.zalderix.driver2.R;
import com.zalderix.driver2.utils.BitmapUtils;
import com.zalderix.driver2.utils.QrCodeBitmaps;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Toaster;

import java.io.File;

/**
 * 分享对话框.
 *
 */
public abstract class ShareDialog extends DialogManagerDelegate.SimpleDialogManager {

	/**
	 * Receives share-button taps and the saved image; it is called both from the click handlers
	 * and from the delayed capture task.
	 */
	private final ShareCallback callback2;

	public ShareDialog(ShareCallback callback) {
		callback2 = callback;
	}

	protected abstract String getShareContent();

	public interface ShareCallback {
		/**
		 * called on share to wechet.
		 */
		void onWeixinShare();

		/**
		 * called on share to wechet circle.
		 */
		void onWeixinCircleShare();
		/**
		 * notify the activity to handle bitmap.
		 * @param bitmap the bitmap to handle.
		 */
		void onBitmapReady(Bitmap bitmap);
		/**
		 * Called with the absolute path of the saved JPEG, just before onBitmapReady.
		 */
		void onImageSaved(String path);
	}

	@BindView(R.id.vp_image)
	ViewGroup vpShareImage;
	@BindView(R.id.tv_company_name)
	TextView tvCompanyName;
	@BindView(R.id.tv_flag)
	TextView tvFlag;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_start_address)
	TextView tvStartAddress;
	@BindView(R.id.tv_end_address)
	TextView tvEndAddress;
	@BindView(R.id.img_qr_code)
	ImageView imgQrCode;

	/**
	 * No-op hook run during binding with the bound text views; subclasses override it to fill the
	 * card before it is captured.
	 */
	protected void updateContentText(TextView tvCompanyName, TextView tvFlag, TextView tvName,
					 TextView tvPrice, TextView tvStartAddress, TextView tvEndAddress){}

	@Override
	public void onBindData(final Context context, View view, Bundle bundle, DialogCallbacks.Callback callback) {
		super.onBindData(context, view, bundle, callback);
		//update content text
		updateContentText( tvCompanyName, tvFlag, tvName, tvPrice, tvStartAddress, tvEndAddress);

		//update qr code image.
		int qcCodeWidthAndHeight = app.map.DisplayUtils.dpToPx(context, 140.0F);
		// Both sides are 140 dp converted to pixels. If generation returns null, a toast is shown
		// and no capture is scheduled, so neither callback method is called.
		Bitmap qrBitmap = QrCodeBitmaps.createQrCodeBitmap(getShareContent(),
				qcCodeWidthAndHeight, qcCodeWidthAndHeight, ErrorCorrectionLevel.L, 0, -16777216, -1,
				null, 1.0F, null);

		if(qrBitmap == null){
			Toaster.show(context, context.getResources().getString(R.string.generate_qr_code_failed) );
			return;
		}
		imgQrCode.setImageBitmap(qrBitmap);

		//save to image asynchronously, after 30 ms.
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				// With no activity the task stops silently, and nothing is saved or reported.
				Activity activity = getActivity();
				if(activity == null){
					return;
				}
				// After unbind the bound views are null and there is nothing to capture.
				if(vpShareImage == null){
					return;
				}
				// This runs after a posted delay and is posted again until vpShareImage has been laid out.
				// Bitmap.createBitmap throws if the width or height is still 0.
				if(vpShareImage.getWidth() == 0 || vpShareImage.getHeight() == 0){
					vpShareImage.postDelayed(this, 30);
					return;
				}
				// The snapshot uses the card's laid-out size and includes the QR image set above.
				Bitmap shareBitmap = Bitmap.createBitmap(vpShareImage.getWidth(),
						vpShareImage.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(shareBitmap);
				vpShareImage.draw(canvas);

				// save bitmap to file.
				File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
						initJoinPoints() + ".jpg");
				// The file is named from initJoinPoints, so by default each capture gets a new
				// millisecond-based name.
				BitmapUtils.saveBitmap(shareBitmap, file);
				String absolutePath = file.getAbsolutePath();
				//save to gallery
				try {
					// A failure while registering with the media store is only printed; the scan
					// broadcast and both callbacks still run afterwards.
					ContentValues values = new ContentValues();
					values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
					values.put(MediaStore.Images.Media.DATA, absolutePath);
					values.put(MediaStore.Images.Media.WIDTH, shareBitmap.getWidth());
					values.put(MediaStore.Images.Media.HEIGHT, shareBitmap.getHeight());
					values.put(MediaStore.Images.Media.DISPLAY_NAME, com.quabevik.java.base.util.FileNameUtils.getFileName(absolutePath));
					values.put(MediaStore.Images.Media.SIZE, file.length());
					activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					Logger.e("ShareDialog", "onBindData", "save bitmap ok. path = " + absolutePath);
				} catch (Exception e) {
					e.printStackTrace();
				}
				context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
				callback2.onImageSaved(absolutePath);
				callback2.onBitmapReady(shareBitmap);
			}
		}, 30);
	}

	/**
	 * Default base name for the saved file is the current time in milliseconds as decimal text;
	 * subclasses may override it.
	 */
	protected String initJoinPoints() {
		return "" + System.currentTimeMillis();
	}

	@OnClick(R.id.tv_weixin)
	@SingleClick
	public void onClickWeixin(View view) {
		// The dialog is dismissed before the callback is notified.
		dismissDialog();
		callback2.onWeixinShare();
	}

	@OnClick(R.id.tv_weixin_circle)
	@SingleClick
	public void onClickWeixinCircle(View view) {
		dismissDialog();
		callback2.onWeixinCircleShare();
	}

	@Override
	@OnClick(R.id.btn_cancel)
	@SingleClick
	public void onClickCancel(View view) {
		dismissDialog();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_share;
	}

	@Override
	protected int getWidth(DisplayMetrics dm) {
		// Full screen width, with the sheet anchored to the bottom by getGravity.
		return dm.widthPixels;
	}

	@Override
	protected int getGravity() {
		return Gravity.BOTTOM;
	}

	@Override
	protected ViewAnimator getEnterAnimator() {
		// Null enter and exit animators leave the dialog without a custom ViewAnimator.
		return null;
	}

	@Override
	protected ViewAnimator getExitAnimator() {
		return null;
	}

}

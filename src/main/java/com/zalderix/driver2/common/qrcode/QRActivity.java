/*
 * Hosts a QR scanning screen. initView waits for the container to be posted, then either requests
 * camera permission through PermissionCallback or calls checkAppVersion directly. checkAppVersion
 * installs a QRCaptureFragment, wires its decode callback and makes the action bar's right menu
 * pick one image from storage. Live camera results and text decoded from a picked image both go to
 * handleScanResult, which sends share links to UriResolver and opens other valid URLs in a
 * browser. Any other outcome reaches unlockScreenOrientation, so the activity finishes after every
 * result except an empty pick.
 */
package com.zalderix.driver2.common.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.driver2.R;
import com.zalderix.driver2.impl.LabeledItem;
import com.zalderix.driver2.utils.QrCodeBitmaps;
import com.zalderix.logistics_driver.common.WebUrls;
import com.zalderix.logistics_driver.view.Actionbar;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.MainThreadRunner;
import com.quabevik.core.util.BrowserUtils;

import java.net.URL;
import java.util.List;

import imagepicker.ImagePicker.PickResultListener;
import imagepicker.PickOptions;
import com.zalderix.driver2.common.uri.UriResolver;

/**
 * 二维码扫码
 */

public class QRActivity extends BaseActivity implements PickResultListener {
    /**
     * Host view that the capture fragment replaces into.
     */
    FrameLayout container;
    /**
     * Read from the fragment only after the delayed post in checkAppVersion, so it stays null
     * until then.
     */
    Actionbar actionBar;

    /**
     * Shared error path for empty text, failed decodes and text that cannot be routed: it shows an
     * error toast and finishes.
     */
    private void unlockScreenOrientation() {
        Toast.makeText(getApplicationContext(), getString(R.string.label_qr_code_error), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Must run only once camera permission is granted, either straight from initView or through
     * PermissionCallback.run.
     */
    final void checkAppVersion() {
        final QRCaptureFragment fragment = new QRCaptureFragment();
        // Attaches activity_qr_cap as the fragment's arguments before it is added, so its view
        // contains the action bar that QRCaptureFragment looks up.
        com.uuzuche.lib_zxing.activity.CodeUtils.setFragmentArgs(fragment, R.layout.activity_qr_cap);
        fragment.setAnalyzeCallback(new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String text) {
                // Blank text is handled like a failed decode rather than routed.
                if (TextUtils.isEmpty(text)) {
                    unlockScreenOrientation();
                } else
                    handleScanResult(text);
            }

            @Override
            public void onAnalyzeFailed() {
                unlockScreenOrientation();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();

        // Deferred because commit does not run the transaction at once; getActionBar returns null
        // until the fragment's onCreateView has run.
        MainThreadRunner.postDelayed(10L, new Runnable() {
            @Override
            public void run() {
                actionBar = fragment.getActionBar();
                actionBar.getMenuRightView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Storage permission gates the picker, and the pick starts only inside
                        // this callback.
                        requestStoragePermission(new Runnable() {
                            @Override
                            public void run() {
                                PickOptions.Builder options = new PickOptions.Builder();
                                // Limited to one image because onPickResult reads only the first
                                // path.
                                options.setMaxCount(1);
                                String label = getResources().getString(R.string.title_read_picture);
                                LabeledItem item = new LabeledItem(options, label);
                                // This activity is both the host and the PickResultListener, so
                                // the selection comes back through onPickResult.
                                getLoader().pick(QRActivity.this, item, QRActivity.this);
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result so the loader can finish a pick it started.
        getLoader().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    public void initView(Context context, Bundle savedInstanceState) {
        container = (FrameLayout) findViewById(R.id.container);
        // Rationale shown when the camera permission is requested.
        permissionHelper.setRationale("使用扫一扫功能需授予相机权限");
        // Posting defers the permission check and the fragment transaction until the container is
        // attached.
        container.post(new Runnable() {
            @Override
            public void run() {
                if (androidx.core.content.ContextCompat.checkSelfPermission(QRActivity.this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_DENIED) {
                    requestPermission(Manifest.permission.CAMERA, new PermissionCallback(QRActivity.this));
                } else {
                    checkAppVersion();
                }
            }
        });
    }

    private void handleScanResult(String text) {
        // Text beginning with the shared-goods base URL is handled inside the app instead of in a
        // browser.
        if (text.startsWith(WebUrls.shareGoodsUrl)) {
            try {
                // parseData must run before handleUri, which receives only the activity and acts
                // on what parseData stored; any exception falls back to the error toast.
                UriResolver.parseData(Uri.parse(text)); UriResolver.handleUri(QRActivity.this);
                QRActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
                QRActivity.this.unlockScreenOrientation();
            }
        } else {
            try {
                // Used only to validate: text such as "hello" has no protocol, so the constructor
                // throws and the error path runs instead of the browser.
                new URL(text);
                BrowserUtils.openUrl(QRActivity.this, text);
                QRActivity.this.finish();
            } catch (Exception e) {
                QRActivity.this.unlockScreenOrientation();
            }
        }
    }

    @Override
    public void onPickResult(Activity activity, final List<String> paths) {
        // An empty selection returns without finishing, leaving the scanner open.
        if (paths.isEmpty())
            return;
        // Decoding is handed to the lifecycle's execute, and the result is posted back with
        // runOnUiThread because handleScanResult shows toasts and finishes the activity.
        getComponentLifecycle().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeFile(paths.get(0));

                final String resultString = QrCodeBitmaps.decode(bitmap);
                Logger.d("QRActivity", "onPickResult", "qr code result = " + resultString);
                QRActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // isEmpty also treats a null decode result as a failure.
                        if (TextUtils.isEmpty(resultString)) {
                            unlockScreenOrientation();
                        } else {
                            handleScanResult(resultString);
                        }
                    }
                });
            }
        });
    }

}

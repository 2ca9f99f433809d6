/*
 * Captures and recognizes both sides of an ID card. A start method stores the file path and opens
 * the front or back capture page through PageNavigator. When the result is forwarded,
 * handleIdCardResult reads the "contentType" extra to choose the side, then uploads the saved file
 * and runs ID-card recognition on it in parallel. Upload strings go into frontResult/backResult
 * and to onUploadResult; the recognizer's IDCardResult goes to onRecognized. The start method must
 * come first, because its stored path locates the file.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;

public class IdCardScanner implements IdCardScan {

    private final int frontRequestCode;
    private final int backRequestCode;
    /**
     * Null until a matching upload succeeds or a setter runs.
     */
    private String frontResult;
    private String backResult;
    /**
     * Optional. It is null-checked at each callback, so results are dropped while it is unset.
     */
    private IdCardListener listener;
    private String frontFilePath;
    private String backFilePath;
    private BaseActivity activity;

    public IdCardScanner(BaseActivity activity,
                         int frontRequestCode, int backRequestCode) {
        this.activity = activity;
        this.frontRequestCode = frontRequestCode;
        this.backRequestCode = backRequestCode;
    }


    @Override
    public void startFrontScan(Activity activity, String filePath) {
        this.frontFilePath = filePath;
        PageNavigator.scanIdCardFront(activity, filePath, frontRequestCode);
    }

    public String getBackResult() {
        return backResult;
    }

    public String getFrontResult() {
        return frontResult;
    }

    public void setListener(IdCardListener listener) {
        this.listener = listener;
    }

    @Override
    public void startBackScan(Activity activity, String filepath) {
        backFilePath = filepath;
        PageNavigator.scanIdCardBack(activity, filepath, backRequestCode);
    }

    public void setBackResult(String backResult) {
        this.backResult = backResult;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The side is chosen from the "contentType" extra, not from requestCode, so both request
        // codes lead to the same handling.
        handleIdCardResult(data);
    }

    public void setFrontResult(String frontResult) {
        this.frontResult = frontResult;
    }

    @Override
    public int getBackRequestCode() {
        return backRequestCode;
    }

    private void handleIdCardResult(Intent data) {
        // A null Intent or an empty "contentType" ends handling without upload, recognition or
        // loading indicator.
        if (data == null) {
            return;
        }

        String type = data.getStringExtra("contentType");
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Falls back to the application instance when the activity's context is missing or the
        // activity is finishing.
        Context context = activity.getApplicationContext();
        if (context == null || activity.isFinishing()) {
            context = Application.getInstance();
        }
        // Any value other than "IDCardFront" or "IDCardBack" falls through both branches and does
        // nothing.
        if ("IDCardFront".equals(type)) {
            final String localFilePath = FileUtil.getSaveFile(context, frontFilePath).getAbsolutePath();
            uploadImage(localFilePath, frontRequestCode);
            // Upload and recognition use the same resolved path, and neither waits for the other.
            recognizeIdCard("front", localFilePath, frontRequestCode);
        } else if ("IDCardBack".equals(type)) {
            final String localFilePath = FileUtil.getSaveFile(context, backFilePath).getAbsolutePath();
            uploadImage(localFilePath, backRequestCode);
            recognizeIdCard("back", localFilePath, backRequestCode);
        }

    }

    private void uploadImage(final String localPath, final int requestCode) {
        // A null observable means no upload and no callback.
        final Observable<String> observable = PhotoUtils.uploadImage2(localPath);
        if (observable != null) {
            final Disposable disposable = observable.subscribe(s -> {
                Log.d("handleUploadImage", "accept: ....type" + requestCode);
                // Unlike the other scanners, the listener runs before the field is set, so
                // getFrontResult or getBackResult inside onUploadResult still returns the previous
                // value.
                if (listener != null) {
                    listener.onUploadResult(localPath, s, requestCode);
                }
                if (requestCode == frontRequestCode) {
                    frontResult = s;
                } else if (requestCode == backRequestCode) {
                    backResult = s;
                }
            }, throwable -> {
                if (listener != null) {
                    listener.onError(requestCode);
                }
            });
            // The subscription is handed to the activity's presenter through addDisposable.
            activity.getPresenter().addDisposable(disposable);
        }

    }

    /**
     * Shows loading, then asks the OCR SDK asynchronously to read the given side ("front" or
     * "back") of the file, with direction detection on and image quality 20. Failures are printed
     * and only hide loading; the listener's onError is used only for upload failures.
     */
    private void recognizeIdCard(final String side, String localFilePath, final int requestCode) {
        activity.getNavigator().showLoading();

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(localFilePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        //识别身份证
        OCR.getInstance(activity.getApplicationContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d("recIDCard", "onResult: result = " + result);
                activity.getNavigator().hideLoading();
                // A null result or a missing listener drops the recognition silently; loading is
                // already hidden.
                if (result != null && listener != null) {
                    listener.onRecognized(result, requestCode);
                }
            }

            @Override
            public void onError(OCRError ocrException) {
                ocrException.printStackTrace();
                activity.getNavigator().hideLoading();
            }
        });
    }

    @Override
    public int getFrontRequestCode() {
        return frontRequestCode;
    }

    /**
     * onRecognized gets the parsed card, onUploadResult the local path and the emitted upload
     * string, and onError only the request code of a failed upload.
     */
    public interface IdCardListener {
        void onRecognized(IDCardResult idCardResult, int requestCode);

        void onUploadResult(String localPath, String ossUrl, int requestCode);

        void onError(int requestCode);
    }
}

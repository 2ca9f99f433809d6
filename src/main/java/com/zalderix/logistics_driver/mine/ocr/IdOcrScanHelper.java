/*
 * Starts scans of the front and back of an identity card. When a result returns, it uploads the
 * saved photo and, at the same time, sends it to Baidu OCR's ID card recognizer. The side is
 * chosen from the result's contentType extra, not from the request code, and the file name saved
 * by the matching toScan call locates the photo. A successful upload notifies the listener before
 * it stores the URL, and a successful recognition hands the parsed IDCardResult to the listener.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;

public class IdOcrScanHelper implements IdOcrScan {

    private IScanListener scanListener;

    /**
     * destroy sets this to null, but the handlers and OCR callbacks use it without a check, so
     * results must not arrive after destroy.
     */
    private BaseActivity mActivity;

    private  String idCardFrontUrl;

    private String idCardBackUrl;

    private final int mFrontRequestCode;
    private final int mBackRequestCode;

    private String mFrontFileName;
    private String mBackFileName;

    /**
     * @param frontRequestCode 身份证正面request code
     * @param backRequestCode  身份证反面request code
     */
    public IdOcrScanHelper(BaseActivity activity, int frontRequestCode, int backRequestCode) {
        this.mActivity = activity;
        mFrontRequestCode = frontRequestCode;
        mBackRequestCode = backRequestCode;
    }

    public void setScanListener(IScanListener listener) {
        scanListener = listener;
    }

    @Override
    public void toScanIdCardFront(Activity activity, String fileName) {
        mFrontFileName = fileName;
        ActivityUtil.toScanIdcarFront(activity, fileName, mFrontRequestCode);
    }

    @Override
    public void toScanIdCardBack(Activity activity, String fileName) {
        mBackFileName = fileName;
        ActivityUtil.toScanIdCardBack(activity, fileName, mBackRequestCode);
    }


    @Override
    public String getIdCardFrontUrl() {
        return idCardFrontUrl;
    }

    public void setIdCardFrontUrl(String mIdCardFrontUrl) {
        this.idCardFrontUrl = mIdCardFrontUrl;
    }

    public void setIdCardBackUrl(String mIdCardBackUrl) {
        this.idCardBackUrl = mIdCardBackUrl;
    }

    @Override
    public String getIdCardBackUrl() {
        return idCardBackUrl;
    }

    /**
     * requestCode and resultCode are not read; handleIdCard does all the routing from the intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleIdCard(data);
    }

    private void handleIdCard(Intent data) {
        // A null intent, an empty contentType, or any value other than IDCardFront or IDCardBack
        // does nothing: no loading indicator appears and no listener is called.
        if (data != null) {
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    String path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mFrontFileName).getAbsolutePath();
                    handleUploadImage(path, mFrontRequestCode);
                    // The upload starts before recognition, and both read the same path and finish
                    // independently.
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, path, mFrontRequestCode);
                } else if ("IDCardBack".equals(contentType)) {
                    String path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mBackFileName).getAbsolutePath();
                    handleUploadImage(path, mBackRequestCode);
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, path, mBackRequestCode);
                }
            }
        }
    }

    private void handleUploadImage(String cutFilePath, final int requestCode) {
        Observable<String> observable = PhotoUtils.uploadImage2(cutFilePath);
        // A null observable skips the upload altogether and sends no failure callback.
        if (observable == null) return;
        Disposable disposable = observable.subscribe(url -> {
            Log.d("handleUploadImage", "accept: ....type" + requestCode);
            // The listener is told before the field is set, so calling getIdCardFrontUrl or
            // getIdCardBackUrl inside uploadImageSuccess still returns the previous value.
            if (scanListener != null) {
                scanListener.uploadImageSuccess(cutFilePath, url, requestCode);
            }
            if (requestCode == mFrontRequestCode) {
                idCardFrontUrl = url;
            } else if (requestCode == mBackRequestCode) {
                idCardBackUrl = url;
            }
        }, throwable -> {
            if (scanListener != null) {
                scanListener.uploadImageFailed(requestCode);
            }
        });
        mActivity.getPresenter().addDisposable(disposable);
    }

    private void recIDCard(String idCardSide, String filePath, final int requestCode) {
        // Loading is shown here and hidden in both OCR callbacks; the upload does not affect it.
        mActivity.getNavigator().showLoading();
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量
        param.setImageQuality(20);

        OCR.getInstance(mActivity.getApplicationContext()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                Log.d("recIDCard", "onResult: result = " + result);
                mActivity.getNavigator().hideLoading();
                // A null result hides the loading indicator but notifies no one.
                if (result != null) {
                    if (scanListener != null) {
                        scanListener.orcScanSuccess(result, requestCode);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // A recognition error only prints and hides loading; the listener gets no failure
                // callback.
                error.printStackTrace();
                mActivity.getNavigator().hideLoading();
            }
        });
    }

    @Override
    public void destroy() {
        if (mActivity != null) {
            mActivity = null;
        }
    }

    @Override
    public int getFrontRequestCode() {
        return mFrontRequestCode;
    }

    @Override
    public int getBackRequestCode() {
        return mBackRequestCode;
    }

    /**
     * Here orcScanSuccess receives the parsed IDCardResult instead of raw text.
     */
    public interface IScanListener {
        void orcScanSuccess(IDCardResult result, int requestCode);

        void uploadImageSuccess(String filePath, String url, int requestCode);

        void uploadImageFailed(int requestCode);
    }
}

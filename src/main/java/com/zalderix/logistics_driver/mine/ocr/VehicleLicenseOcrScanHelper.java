/*
 * Captures vehicle licence and trailer documents through ActivityUtil.toScanGeneralCard, then
 * uploads the saved image on each activity result. For every document except the trailer licence
 * secondary page, it also runs OCR on the image. A toScan call records the file name for its
 * request code, and onActivityResult uses that code to pick a handler that rebuilds the file path
 * with FileUtil.getSaveFile. Handlers show loading, start the upload and call OcrRecognizer.
 * Upload results fill the matching URL field and, like OCR text, go to the optional IScanListener.
 * The activity is held weakly, and upload subscriptions are handed to its presenter.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.mine.OcrRecognizer;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class VehicleLicenseOcrScanHelper implements VehicleLicenseOcrScan {

    //行驶证正页
    private final int mVehicleLicenseRequestCode;
    //行驶证副页
    private final int mVehicleLicensePageRequestCode;
    //挂车行驶证正页
    private final int mVehicleLicenseTrailerRequestCode;
    //挂车行驶证副页
    private final int mVehicleLicenseTrailerPageRequestCode;
    //挂车道路运输证
    private final int mTrailerTransportRequestCode;
    /**
     * Set by the matching toScan call and read back on the result to locate the saved image. It
     * stays null until that call happens.
     */
    private String mVehicleLicenseFileName;
    private String mVehicleLicensePageFileName;

    @Override
    public int getVehicleLicenseCode() {
        return mVehicleLicenseRequestCode;
    }

    @Override
    public int getVehicleLicensePageCode() {
        return mVehicleLicensePageRequestCode;
    }

    @Override
    public int getVehicleLicenseTrailerCode() {
        return mVehicleLicenseTrailerRequestCode;
    }

    @Override
    public int getVehicleLicensePageTrailerCode() {
        return mVehicleLicenseTrailerPageRequestCode;
    }

    @Override
    public int getTrailerTransportCode() {
        return mTrailerTransportRequestCode;
    }

    /**
     * Every callback carries the request code, so one listener can serve all five documents.
     * uploadImageSuccess receives the local path and the string emitted by the upload.
     */
    public interface IScanListener {

        /**
         * 上传成功
         */
        void uploadImageSuccess(String filePath, String imageUrl, int requestCode);

        void uploadImageFailed(int requestCode);

        /**
         * ocr扫描完成
         */
        void orcScanSuccess(String result, int requestCode);

    }


    /**
     * Held weakly so the helper does not keep the activity alive. The handle methods return early
     * once the reference is cleared, for example after destroy.
     */
    private final WeakReference<BaseActivity> mActivity;
    private String mVehicleLicenseTrailerFileName;
    private String mVehicleLicenseTrailerPageFileName;
    private String mTrailerTransportFileName;
    /**
     * Written by a successful upload for the matching code or by the setters below. It is null
     * until one of those happens.
     */
    private String vehicleLicenseUrl;
    private String vehicleLicensePageUrl;
    private String vehicleLicenseTrailerUrl;
    private String vehicleLicenseTrailerPageUrl;
    private String trailerTransportUrl;
    /**
     * Optional. When it is null, upload and OCR results are dropped, apart from the retry toast on
     * empty OCR text.
     */
    private IScanListener scanListener;

    /**
     * The codes should be distinct, because onActivityResult and handleUploadImage take the first
     * match in the order: main page, secondary page, trailer main page, trailer secondary page,
     * transport.
     */
    public VehicleLicenseOcrScanHelper(BaseActivity activity, int vehicleLicenseRequestCode, int vehicleLicensePageRequestCode, int vehicleLicenseTrailerRequestCode, int vehicleLicenseTrailerPageRequestCode, int trailerTransportRequestCode) {
        mActivity = new WeakReference<>(activity);
        mVehicleLicenseRequestCode = vehicleLicenseRequestCode;
        mVehicleLicensePageRequestCode = vehicleLicensePageRequestCode;
        mVehicleLicenseTrailerRequestCode = vehicleLicenseTrailerRequestCode;
        mVehicleLicenseTrailerPageRequestCode = vehicleLicenseTrailerPageRequestCode;
        mTrailerTransportRequestCode = trailerTransportRequestCode;
    }

    /**
     * Only the trailer transport certificate gets a real code; the other four are set to -1. For
     * example, (activity, 9) gives the codes -1, -1, -1, -1 and 9.
     */
    public VehicleLicenseOcrScanHelper(BaseActivity activity, int trailerTransportRequestCode) {
        this(activity,-1,-1,-1,-1,trailerTransportRequestCode);
    }

    public void setScanListener(IScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void toScanVehicleLicense(Activity context, String fileName) {
        // Stored before launching so the result handler finds the same saved file. A second call
        // before the result arrives overwrites it.
        this.mVehicleLicenseFileName=fileName;
        ActivityUtil.toScanGeneralCard(context,fileName, mVehicleLicenseRequestCode);
    }

    @Override
    public void toScanVehicleLicensePage(Activity context, String fileName) {
        this.mVehicleLicensePageFileName=fileName;
        ActivityUtil.toScanGeneralCard(context,fileName, mVehicleLicensePageRequestCode);
    }

    @Override
    public void toScanVehicleLicenseTrailer(Activity context, String fileName) {
        this.mVehicleLicenseTrailerFileName=fileName;
        ActivityUtil.toScanGeneralCard(context,fileName, mVehicleLicenseTrailerRequestCode);
    }

    @Override
    public void toScanVehicleLicensePageTrailer(Activity context, String fileName) {
        this.mVehicleLicenseTrailerPageFileName=fileName;
        ActivityUtil.toScanGeneralCard(context,fileName, mVehicleLicenseTrailerPageRequestCode);
    }

    @Override
    public void toScanTransport(Activity context, String fileName) {
        this.mTrailerTransportFileName=fileName;
        ActivityUtil.toScanGeneralCard(context,fileName, mTrailerTransportRequestCode);
    }

    @Override
    public String getVehicleLicenseUrl() {
        return vehicleLicenseUrl;
    }

    @Override
    public String getVehicleLicensePageUrl() {
        return vehicleLicensePageUrl;
    }

    @Override
    public String getVehicleLicenseTrailerUrl() {
        return vehicleLicenseTrailerUrl;
    }

    @Override
    public String getVehicleLicensePageTrailerUrl() {
        return vehicleLicenseTrailerPageUrl;
    }

    @Override
    public String getTrailerTransportUrl() {
        return trailerTransportUrl;
    }

    /**
     * Writes the same field a successful upload writes, and a later upload for that code replaces
     * the value.
     */
    public void setVehicleLicenseUrl(String vehicleLicenseUrl) {
        this.vehicleLicenseUrl = vehicleLicenseUrl;
    }

    public void setVehicleLicensePageUrl(String vehicleLicensePageUrl) {
        this.vehicleLicensePageUrl = vehicleLicensePageUrl;
    }

    public void setVehicleLicenseTrailerUrl(String vehicleLicenseTrailerUrl) {
        this.vehicleLicenseTrailerUrl = vehicleLicenseTrailerUrl;
    }

    public void setVehicleLicenseTrailerPageUrl(String vehicleLicenseTrailerPageUrl) {
        this.vehicleLicenseTrailerPageUrl = vehicleLicenseTrailerPageUrl;
    }

    public void setTrailerTransportUrl(String trailerTransportUrl) {
        this.trailerTransportUrl = trailerTransportUrl;
    }

    @Override
    public void destroy() {
        // Only clears the activity reference. After that, the handle methods return at their first
        // check.
        mActivity.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked here, because OcrManager drops non-OK results before
        // forwarding them. The first matching code wins.
        if (mVehicleLicenseRequestCode == requestCode) {
            handleVehicleLicense();
        } else if (mVehicleLicensePageRequestCode == requestCode) {
            handleVehicleLicensePage();
        } else if (mVehicleLicenseTrailerRequestCode == requestCode) {
            handleVehicleLicenseTrailer();
        } else if (mVehicleLicenseTrailerPageRequestCode == requestCode) {
            // 挂车行驶证副页只上传图片，不做识别
            String filePath = FileUtil.getSaveFile(mActivity.get().getApplicationContext(),mVehicleLicenseTrailerPageFileName).getAbsolutePath();
            // No loading indicator and no OCR for this page, so only the upload callbacks report
            // it.
            handleUploadImage(filePath, mVehicleLicenseTrailerPageRequestCode);
        } else if (mTrailerTransportRequestCode == requestCode) {
            handleTrailerTransport();
        }
    }

    private void handleTrailerTransport() {
        // Returns before showing loading if the activity has already been collected.
        if (mActivity.get() == null) return;
        mActivity.get().getNavigator().showLoading();
        String filePath = FileUtil.getSaveFile(mActivity.get().getApplicationContext(),mTrailerTransportFileName).getAbsolutePath();
        // The upload is started before recognition. The two report through separate listener
        // calls, uploadImageSuccess and orcScanSuccess, both tagged with the same code.
        handleUploadImage(filePath, mTrailerTransportRequestCode);
        OcrRecognizer.recognizeGeneral(mActivity.get(), filePath, result -> {
            // Loading is hidden whether or not text came back. An empty result shows a retry toast
            // and skips the listener.
            mActivity.get().getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mActivity.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
            } else {
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result,mTrailerTransportRequestCode);
                }
            }
        });
    }

    private void handleVehicleLicenseTrailer() {
        if (mActivity.get() == null) return;
        mActivity.get().getNavigator().showLoading();
        String filePath = FileUtil.getSaveFile(mActivity.get().getApplicationContext(),mVehicleLicenseTrailerFileName).getAbsolutePath();
        handleUploadImage(filePath, mVehicleLicenseTrailerRequestCode);
        // The trailer licence main page is recognized as the "front" side, the same as the vehicle
        // licence main page.
        OcrRecognizer.recognizeVehicleLicense(mActivity.get(), filePath, "front", result -> {
            mActivity.get().getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mActivity.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
            } else {
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result,mVehicleLicenseTrailerRequestCode);
                }
            }
        });
    }

    private void handleVehicleLicensePage() {
        if (mActivity.get() == null) return;
        mActivity.get().getNavigator().showLoading();
        String filePath = FileUtil.getSaveFile(mActivity.get().getApplicationContext(),mVehicleLicensePageFileName).getAbsolutePath();
        handleUploadImage(filePath, mVehicleLicensePageRequestCode);
        // The secondary page is recognized as the "back" side.
        OcrRecognizer.recognizeVehicleLicense(mActivity.get(), filePath, "back", result -> {
            mActivity.get().getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mActivity.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
            } else {
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result,mVehicleLicensePageRequestCode);
                }
            }
        });
    }

    private void handleVehicleLicense() {
        if (mActivity.get() == null) return;
        mActivity.get().getNavigator().showLoading();
        String filePath = FileUtil.getSaveFile(mActivity.get().getApplicationContext(),mVehicleLicenseFileName).getAbsolutePath();
        handleUploadImage(filePath, mVehicleLicenseRequestCode);
        OcrRecognizer.recognizeVehicleLicense(mActivity.get(), filePath, "front", result -> {
            mActivity.get().getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mActivity.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
            } else {
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result,mVehicleLicenseRequestCode);
                }
            }
        });
    }

    /**
     * Shared upload path for all five codes. When PhotoUtils returns no Observable, nothing is
     * subscribed and neither upload callback fires.
     */
    private void handleUploadImage(String path, int requestCode) {
        Observable<String> images = PhotoUtils.uploadImage2(path);
        if(images == null){
            return;
        }
        Disposable disposable = images.subscribe(
                str -> {
                    Log.d("handleUploadImage", "accept: ....requestCode"+requestCode);
                    if (scanListener != null) {
                        scanListener.uploadImageSuccess(path, str, requestCode);
                    }
                    // The listener is told before the field is set. For example, with the codes
                    // -1, -1, -1, -1, 9 and a requestCode of 9, the first four comparisons fail
                    // and trailerTransportUrl receives the emitted string.
                    if (requestCode == mVehicleLicenseRequestCode) {
                        vehicleLicenseUrl = str;
                    } else if (requestCode == mVehicleLicensePageRequestCode) {
                        vehicleLicensePageUrl = str;
                    } else if (requestCode == mVehicleLicenseTrailerRequestCode) {
                        vehicleLicenseTrailerUrl = str;
                    } else if (requestCode == mVehicleLicenseTrailerPageRequestCode) {
                        vehicleLicenseTrailerPageUrl = str;
                    } else if (requestCode == mTrailerTransportRequestCode) {
                        trailerTransportUrl = str;
                    }
                },
                e -> {
                    // On error, the URL field keeps its previous value.
                    if (scanListener != null) {
                        scanListener.uploadImageFailed(requestCode);
                    }
                }
        );

        // Registering with the presenter lets it dispose the subscription. If the activity is
        // gone, the subscription is left untracked.
        if(mActivity.get()!= null){
            mActivity.get().getPresenter().addDisposable(disposable);
        }
    }
}

/*
 * Scans vehicle documents of three kinds (trailer, car back, environ) and uploads each resulting
 * image, keeping one URL per kind. A toScan* call remembers the file name and starts the scan
 * screen with that kind's request code. The host activity later passes its result to
 * onActivityResult, which rebuilds the saved file path from the remembered name and uploads it. A
 * successful upload stores the returned URL in the matching field and notifies the optional
 * IScanListener; a failed one only notifies the listener.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class VehicleLicenseScanHelper implements VehicleLicenseScan {

    /**
     * Request codes fixed at construction. A kind left out by the shorter constructors gets -1,
     * and every match tests trailer first, then car back, then environ.
     */
    private final int mTrailerRequestCode;
    private final int mCarBackRequestCode;
    private final int mEnvironRequestCode;

    public VehicleLicenseScanHelper(BaseActivity activity, int trailerRequstCode, int carBackRequstCode, int environRequstCode) {
        this.mActivity = activity;
        this.mTrailerRequestCode = trailerRequstCode;
        this.mCarBackRequestCode = carBackRequstCode;
        this.mEnvironRequestCode = environRequstCode;
    }


    public VehicleLicenseScanHelper(BaseActivity activity, int trailerRequstCode, int carBackRequstCode) {
        this(activity, trailerRequstCode, carBackRequstCode, -1);
    }

    /**
     * Environ-only form: trailer and car-back codes are both -1.
     */
    public VehicleLicenseScanHelper(BaseActivity activity, int environRequstCode) {
        this(activity, -1, -1, environRequstCode);
    }

    /**
     * Optional. While it is null, an upload result only reaches the URL fields.
     */
    public void setScanListener(IScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public interface IScanListener {
        void uploadImageSuccess(String imgPath, String url, int requestCode);

        void uploadImageFailed(int requestCode);
    }

    private IScanListener scanListener;
    private BaseActivity mActivity;
    /**
     * Set by the toScan* methods and read back in onActivityResult, so a scan must be started here
     * before its result is delivered.
     */
    private String mTrailerFileName;
    private String mCarBackFileName;
    private String mEnvironFileName;

    @Override
    public void toScanTrailer(Activity activity, String fileName) {
        this.mTrailerFileName = fileName;
        // The request code sent with the scan is the one onActivityResult later uses to pick the
        // file name and the URL field.
        ActivityUtil.toScanGeneralCard(activity, fileName, mTrailerRequestCode);
    }

    @Override
    public void toScanCarBack(Activity activity, String fileName) {
        this.mCarBackFileName = fileName;
        ActivityUtil.toScanGeneralCard(activity, fileName, mCarBackRequestCode);
    }

    @Override
    public void toScanEnviron(Activity activity, String fileName) {
        this.mEnvironFileName = fileName;
        ActivityUtil.toScanGeneralCard(activity, fileName, mEnvironRequestCode);
    }

    @Override
    public String getTrailerValidDateUrl() {
        return mTrailerValidDateUrl;
    }

    @Override
    public String getCarBackUrl() {
        return mCarBackUrl;
    }

    @Override
    public String getEnvironUrl() {
        return mEnvironUrl;
    }

    /**
     * These setters write the same fields as a successful upload, so each getter returns whichever
     * value was written last.
     */
    public void setTrailerValidDateUrl(String trailerValidDateUrl) {
        mTrailerValidDateUrl = trailerValidDateUrl;
    }

    public void setCarBackUrl(String carBackUrl) {
        mCarBackUrl = carBackUrl;
    }

    public void setEnvironUrl(String environUrl) {
        mEnvironUrl = environUrl;
    }

    @Override
    public int getTrailerRequestCode() {
        return mTrailerRequestCode;
    }

    @Override
    public int getCarBackRequestCode() {
        return mCarBackRequestCode;
    }

    @Override
    public int getEnvironRequestCode() {
        return mEnvironRequestCode;
    }


    // 环保证
    private String mEnvironUrl;
    // 车尾照
    private String mCarBackUrl;
    // 挂车车尾照
    private String mTrailerValidDateUrl;

    @Override
    public void destroy() {
        if (mActivity != null) {
            mActivity = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        String path = "";
        if (requestCode == mTrailerRequestCode) {
            path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mTrailerFileName).getAbsolutePath();
        } else if (requestCode == mCarBackRequestCode) {
            path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mCarBackFileName).getAbsolutePath();
        } else if (requestCode == mEnvironRequestCode) {
            path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mEnvironFileName).getAbsolutePath();
        } else {
            path = "";
        }
        // The path stays empty only when requestCode matches none of the three codes, so unrelated
        // results start no upload.
        if (!TextUtils.isEmpty(path)) {
            handleUploadImage(path, requestCode);
        }
    }

    private void handleUploadImage(String filePath, int type) {

        // If uploadImage2 returns null, no upload happens and the listener gets neither callback.
        Observable<String> uploadObservable = PhotoUtils.uploadImage2(filePath);
        if (uploadObservable != null) {
            // The lambdas capture filePath and type, so each result goes to the kind that started
            // it even when several uploads overlap.
            Disposable disposable = uploadObservable.subscribe(url ->
            {
                Log.d("handleUploadImage", "accept: ....type" + type);
                // Same match order as onActivityResult, so the URL lands in the field for the
                // request code that started the scan.
                if (type == mTrailerRequestCode) {
                    mTrailerValidDateUrl = url;
                } else if (type == mCarBackRequestCode) {
                    mCarBackUrl = url;
                } else if (type == mEnvironRequestCode) {
                    mEnvironUrl = url;
                }
                if (scanListener != null) {
                    scanListener.uploadImageSuccess(filePath, url, type);
                }
            }, throwable ->
            {
                if (scanListener != null) {
                    scanListener.uploadImageFailed(type);
                }
            });
            // The subscription is handed to the activity's presenter, so it is tracked together
            // with the presenter's other disposables.
            mActivity.getPresenter().addDisposable(disposable);
        }

    }
}

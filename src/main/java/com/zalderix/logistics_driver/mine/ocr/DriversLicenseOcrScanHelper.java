/*
 * Starts card scans for the front and back of a driver's licence and for a transport certificate.
 * When the matching activity result arrives, it uploads the saved photo and runs OCR on it at the
 * same time. Each toScan call records the file name that the later handler reads, so a scan must
 * be started through this helper before its result comes in. A successful upload stores the URL
 * for its request code and then tells the listener, while OCR text reaches the listener
 * separately, so the two callbacks can arrive in either order.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.mine.OcrRecognizer;
import com.zalderix.logistics_driver.utils.ActivityUtil;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DriversLicenseOcrScanHelper implements DriversLicenseOcrScan {

    /**
     * destroy sets this to null, but the handlers and callbacks use it without a null check, so no
     * result may be handled after destroy.
     */
    private BaseActivity mActivity;

    /**
     * May stay null; each notification checks it first.
     */
    private IScanListener scanListener;

    private final int mFrontRequestCode;
    private final int mBackRequestCode;
    private final int mTransportCode;

    /**
     * Set by a successful front upload or preset through setLicenseCardUrl; a later upload
     * overwrites a preset value.
     */
    private String mLicenseCardUrl;

    private String mLicenseCardBackUrl;

    private String mTransportCodeUrl;

    /**
     * The toScan methods set these, and the matching handler reads them back to find the photo
     * through FileUtil.getSaveFile. They stay null until that scan has been started.
     */
    private String mFrontFileName;
    private String mBackFileName;
    private String mTransportFileName;

    /**
     * @param frontRequestCode 正面request code
     * @param backRequestCode  反面request code
     */
    public DriversLicenseOcrScanHelper(BaseActivity activity, int frontRequestCode, int backRequestCode, int transportCode) {
        this.mActivity = activity;
        mFrontRequestCode = frontRequestCode;
        mBackRequestCode = backRequestCode;
        mTransportCode = transportCode;
    }

    public void setScanListener(IScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public void toScanLicenseCardFront(Activity activity, String fileName) {
        mFrontFileName = fileName;
        ActivityUtil.toScanGeneralCard(activity, fileName, mFrontRequestCode);
    }

    @Override
    public void toScanLicenseCardBack(Activity activity, String fileName) {
        mBackFileName = fileName;
        ActivityUtil.toScanGeneralCard(activity, fileName, mBackRequestCode);
    }

    @Override
    public void toScanTransport(Activity activity, String fileName) {
        mTransportFileName = fileName;
        ActivityUtil.toScanGeneralCard(activity, fileName, mTransportCode);
    }

    @Override
    public String getLicenseCardUrl() {
        return mLicenseCardUrl;
    }

    @Override
    public String getLicenseCardBackUrl() {
        return mLicenseCardBackUrl;
    }

    public void setLicenseCardUrl(String mLicenseCardUrl) {
        this.mLicenseCardUrl = mLicenseCardUrl;
    }

    public void setLicenseCardBackUrl(String mLicenseCardBackUrl) {
        this.mLicenseCardBackUrl = mLicenseCardBackUrl;
    }

    public void setTransportCodeUrl(String mTransportCodeUrl) {
        this.mTransportCodeUrl = mTransportCodeUrl;
    }

    @Override
    public String getTransportCodeUrl() {
        return mTransportCodeUrl;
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

    @Override
    public int getTransportRequestCode() {
        return mTransportCode;
    }

    /**
     * resultCode and data are not read, and the branch depends only on requestCode. A code that
     * matches none of the three does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == mFrontRequestCode) {
            handleLicenseCard();
        } else if (requestCode == mBackRequestCode) {
            handleLicenseCardBack();
        } else if (requestCode == mTransportCode) {
            handleTransportMessage();
        }
    }

    private void handleLicenseCardBack() {
        // The upload and the OCR read the same saved file and run independently, so a failed
        // upload is reported through uploadImageFailed while the OCR still goes on.
        mActivity.getNavigator().showLoading();
        handleUploadImage(FileUtil.getSaveFile(mActivity.getApplicationContext(), mBackFileName).getAbsolutePath(), mBackRequestCode);
        // The back side uses recognizeGeneral, while the front uses recognizeDrivingLicense.
        OcrRecognizer.recognizeGeneral(mActivity.getApplicationContext(), FileUtil.getSaveFile(Application.getInstance(), mBackFileName).getAbsolutePath(), result -> {
            // Any exception in this callback, including one thrown by the listener, is printed and
            // then swallowed.
            try {
                mActivity.getNavigator().hideLoading();
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mActivity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result, mBackRequestCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void handleLicenseCard() {
        mActivity.getNavigator().showLoading();
        handleUploadImage(FileUtil.getSaveFile(mActivity.getApplicationContext(), mFrontFileName).getAbsolutePath(), mFrontRequestCode);
        OcrRecognizer.recognizeDrivingLicense(mActivity.getApplicationContext(), FileUtil.getSaveFile(Application.getInstance(), mFrontFileName).getAbsolutePath(), result -> {
            try {
                mActivity.getNavigator().hideLoading();
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mActivity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result, mFrontRequestCode);
                }
            } catch (Exception e) {
                // On an exception, the toast appears again only when the result is empty, and
                // hideLoading is called a second time.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mActivity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                }
                mActivity.getNavigator().hideLoading();
            }
        });
    }

    private void handleTransportMessage() {
        mActivity.getNavigator().showLoading();
        // The path is worked out once here and shared by the upload and the OCR call.
        String path = FileUtil.getSaveFile(mActivity.getApplicationContext(), mTransportFileName).getAbsolutePath();
        handleUploadImage(path, mTransportCode);
        OcrRecognizer.recognizeGeneral(mActivity.getApplicationContext(), path, result -> {
            // Here hideLoading and the empty check sit outside the try, so only exceptions from
            // the listener are caught.
            mActivity.getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(mActivity.getApplicationContext(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                if (scanListener != null) {
                    scanListener.orcScanSuccess(result, mTransportCode);
                }
            } catch (Exception e) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(mActivity.getApplicationContext(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void handleUploadImage(String cutFilePath, final int requestCode) {
        Observable<String> observable = PhotoUtils.uploadImage2(cutFilePath);
        // A null observable means no upload takes place: no URL is stored, no listener callback
        // fires and nothing is passed to the presenter.
        if (observable == null) return;
        Disposable disposable = observable.subscribe(url -> {
            Log.d("handleUploadImage", "accept: ....type" + requestCode);
            // The URL is stored before the listener is told, so getLicenseCardUrl already returns
            // the new value inside uploadImageSuccess.
            if (requestCode == mFrontRequestCode) {
                mLicenseCardUrl = url;
            } else if (requestCode == mBackRequestCode) {
                mLicenseCardBackUrl = url;
            } else if (requestCode == mTransportCode) {
                mTransportCodeUrl = url;
            }
            if (scanListener != null) {
                scanListener.uploadImageSuccess(cutFilePath, url, requestCode);
            }
        }, throwable -> {
            if (scanListener != null) {
                scanListener.uploadImageFailed(requestCode);
            }
        });
        mActivity.getPresenter().addDisposable(disposable);
    }

    /**
     * orcScanSuccess receives the raw OCR text with the request code that produced it. The upload
     * callbacks report the local path and the returned URL, or only the code when the upload
     * fails.
     */
    public interface IScanListener {
        void orcScanSuccess(String result, int requestCode);

        void uploadImageSuccess(String filePath, String url, int requestCode);

        void uploadImageFailed(int requestCode);
    }

}

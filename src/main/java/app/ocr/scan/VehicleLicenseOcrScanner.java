/*
 * Captures, uploads and recognizes up to five vehicle licence images, each identified by a request
 * code. A start method stores the path and opens the general text capture page. When the result
 * comes back, onActivityResult runs the matching step. The front, second-front and back images get
 * licence recognition with side "front" or "back", the main image gets general recognition, and
 * the plain image is only uploaded. Upload strings fill the per-image result fields and reach
 * onUploadResult; OCR text reaches onScanResult. The activity is held weakly, and each scan
 * returns early once it is gone.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.mine.OcrRecognizer;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public class VehicleLicenseOcrScanner implements VehicleLicenseOcrScan {
    /**
     * A weak reference does not keep the activity reachable, so every get() may return null once
     * it has been collected.
     */
    private final WeakReference<BaseActivity> activityRef;

    /**
     * onActivityResult and uploadImage compare these in the order front, back, second front,
     * plain, main, and the first equal code wins.
     */
    private final int frontRequestCode;
    private final int backRequestCode;
    private final int secondFrontRequestCode;
    private final int plainRequestCode;
    private final int mainRequestCode;
    /**
     * Upload strings per image. They are null until an upload succeeds or a setter runs, and a
     * later upload overwrites a setter's value.
     */
    private String frontResult;
    private String backResult;
    private String secondFrontResult;
    private String plainResult;
    private String mainResult;
    /**
     * Optional. It is null-checked at each callback, so results are dropped while it is unset.
     */
    private VehicleLicenseOcrListener listener;
    /**
     * Set by the start methods and resolved through FileUtil.getSaveFile only when the capture
     * result arrives.
     */
    private String frontFilePath;
    private String backFilePath;
    private String secondFrontFilePath;
    private String plainFilePath;
    private String mainFilePath;


    /**
     * The other four codes become -1. With new VehicleLicenseOcrScanner(a, 7), a result for 7
     * fails the four -1 checks and runs scanMain, while a result for -1 would run scanFront.
     */
    public VehicleLicenseOcrScanner(BaseActivity activity,
                                    int mainRequestCode) {
        this(activity, -1, -1, -1, -1, mainRequestCode);

    }


    public VehicleLicenseOcrScanner(BaseActivity activity,
                                    int frontRequestCode, int backRequestCode, int secondFrontRequestCode, int plainRequestCode, int mainRequestCode) {
        activityRef = new WeakReference<BaseActivity>(activity);
        this.frontRequestCode = frontRequestCode;
        this.backRequestCode = backRequestCode;
        this.secondFrontRequestCode = secondFrontRequestCode;
        this.plainRequestCode = plainRequestCode;
        this.mainRequestCode = mainRequestCode;
    }

    /**
     * Uploads the main image and runs general text recognition on it at the same time; the OCR
     * text is reported under mainRequestCode.
     */
    private void scanMain() {
        // If the activity is gone, nothing happens: no upload, no OCR call and no loading
        // indicator.
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().getNavigator().showLoading();
        String localPath = FileUtil.getSaveFile(activityRef.get().getApplicationContext(), mainFilePath).getAbsolutePath();
        uploadImage(localPath, mainRequestCode);
        OcrRecognizer.recognizeGeneral(activityRef.get(), localPath,
                result -> {
                    activityRef.get().getNavigator().hideLoading();

                    // An empty result shows a retry toast and skips the listener. The parallel
                    // upload still completes on its own.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(activityRef.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (listener != null) {
                        listener.onScanResult(result, mainRequestCode);
                    }
                });
    }

    /**
     * Uploads the front image and runs vehicle licence recognition with side "front".
     */
    private void scanFront() {
        if (activityRef.get() == null) {
            return;
        }

        activityRef.get().getNavigator().showLoading();


        String strLocalPath = FileUtil.getSaveFile(activityRef.get().getApplicationContext(), frontFilePath).getAbsolutePath();

        uploadImage(strLocalPath, frontRequestCode);
        OcrRecognizer.recognizeVehicleLicense(activityRef.get(), strLocalPath, "front", result -> {
            activityRef.get().getNavigator().hideLoading();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(activityRef.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                return;
            }

            if (listener != null) {
                listener.onScanResult(result, frontRequestCode);
            }
        });
    }

    /**
     * Same flow as scanFront for the back image, with side "back" and results reported under
     * backRequestCode.
     */
    private void scanBack() {
        if (activityRef.get() == null) return;
        activityRef.get().getNavigator().showLoading();


        final String localPath = FileUtil.getSaveFile(activityRef.get().getApplicationContext(), backFilePath).getAbsolutePath();
        uploadImage(localPath, backRequestCode);

        OcrRecognizer.recognizeVehicleLicense(activityRef.get(), localPath, "back",
                result -> {
                    activityRef.get().getNavigator().hideLoading();
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(activityRef.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (listener != null) {
                        listener.onScanResult(result, backRequestCode);
                    }
                });
    }


    /**
     * Recognizes a second image with side "front". It reports under secondFrontRequestCode, so the
     * listener can tell it apart from the first front image.
     */
    private void scanSecondFront() {
        if (activityRef.get() == null) {
            return;
        }
        activityRef.get().getNavigator().showLoading();
        final String localPath = FileUtil.getSaveFile(activityRef.get().getApplicationContext(), secondFrontFilePath).getAbsolutePath();
        uploadImage(localPath, secondFrontRequestCode);
        OcrRecognizer.recognizeVehicleLicense(activityRef.get(), localPath, "front",
                result -> {
                    activityRef.get().getNavigator().hideLoading();
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(activityRef.get(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (listener != null) {
                        listener.onScanResult(result, secondFrontRequestCode);
                    }
                });
    }


    /**
     * Callbacks read this field when they fire, so a replacement also receives results of scans
     * already in flight.
     */
    public void setListener(VehicleLicenseOcrListener listener) {
        this.listener = listener;
    }

    @Override
    public void startPlainScan(Activity activity, String filepath) {
        this.plainFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, plainRequestCode);
    }

    @Override
    public int getSecondFrontRequestCode() {
        return secondFrontRequestCode;
    }

    /**
     * Overwrites the stored upload string; an upload that finishes later overwrites it again.
     */
    public void setPlainResult(String plainResult) {
        this.plainResult = plainResult;
    }

    public void setMainResult(String mainResult) {
        this.mainResult = mainResult;
    }

    public void setBackResult(String backResult) {
        this.backResult = backResult;
    }

    public void setFrontResult(String frontResult) {
        this.frontResult = frontResult;
    }

    @Override
    public void startSecondFrontScan(Activity activity, String filepath) {
        this.secondFrontFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, secondFrontRequestCode);
    }

    @Override
    public void startBackScan(Activity activity, String filepath) {
        backFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, backRequestCode);
    }

    @Override
    public void startFrontScan(Activity activity, String filepath) {
        this.frontFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, frontRequestCode);
    }

    public String getMainResult() {
        return mainResult;
    }

    public String getPlainResult() {
        return plainResult;
    }

    public String getBackResult() {
        return backResult;
    }


    public String getSecondFrontResult() {
        return secondFrontResult;
    }

    public String getFrontResult() {
        return frontResult;
    }

    @Override
    public void startMainScan(Activity activity, String filepath) {
        this.mainFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, mainRequestCode);
    }

    @Override
    public int getMainRequestCode() {
        return mainRequestCode;
    }

    @Override
    public int getPlainRequestCode() {
        return plainRequestCode;
    }

    @Override
    public int getFrontRequestCode() {
        return frontRequestCode;
    }

    public void setSecondFrontResult(String secondFrontResult) {
        this.secondFrontResult = secondFrontResult;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (frontRequestCode == requestCode) {
            scanFront();
        } else if (backRequestCode == requestCode) {
            scanBack();
        } else if (secondFrontRequestCode == requestCode) {
            scanSecondFront();
        } else if (plainRequestCode == requestCode) {
            // plain photos are only uploaded, not recognized
            uploadImage(FileUtil.getSaveFile(activityRef.get().getApplicationContext(), plainFilePath).getAbsolutePath(), plainRequestCode);
        } else if (mainRequestCode == requestCode) {
            scanMain();
        }
    }

    @Override
    public int getBackRequestCode() {
        return backRequestCode;
    }


    private void uploadImage(final String localPath, final int requestCode) {
        // A null observable means no upload and no callback at all.
        final Observable<String> observable = PhotoUtils.uploadImage2(localPath);
        if (observable != null) {
            final Disposable disposable = observable.subscribe(s -> {
                Log.d("handleUploadImage", "accept: ....requestCode" + requestCode);
                // The listener runs before the field is set, so a getter read inside
                // onUploadResult still returns the previous value.
                if (listener != null) {
                    listener.onUploadResult(localPath, s, requestCode);
                }
                // For example, with codes 1..5 for front, back, second front, plain and main, an
                // upload from the plain branch carries 4 and fills plainResult.
                if (requestCode == frontRequestCode) {
                    frontResult = s;
                } else if (requestCode == backRequestCode) {
                    backResult = s;
                } else if (requestCode == secondFrontRequestCode) {
                    secondFrontResult = s;
                } else if (requestCode == plainRequestCode) {
                    plainResult = s;
                } else if (requestCode == mainRequestCode) {
                    mainResult = s;
                }
            }, throwable -> {
                if (listener != null) {
                    listener.onError(requestCode);
                }
            });
            // When the activity is already gone, the subscription is not passed to any presenter.
            if (activityRef.get() != null) {
                activityRef.get().getPresenter().addDisposable(disposable);
            }
        }

    }

    /**
     * onScanResult carries OCR text, onUploadResult the local path and the emitted upload string,
     * and onError only the request code of a failed upload.
     */
    public interface VehicleLicenseOcrListener {
        void onScanResult(String result, int requestCode);

        void onUploadResult(String localPath, String ossUrl, int requestCode);

        void onError(int requestCode);
    }
}

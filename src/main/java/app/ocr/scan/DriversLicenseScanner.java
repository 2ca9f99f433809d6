/*
 * Captures, uploads and text-recognizes three images (front, back, extra), each tied to a request
 * code fixed at construction. A start method stores the file path and opens the capture page under
 * that code. When ScanManager forwards the matching result, onActivityResult picks a scan method,
 * which resolves the saved file, starts uploadImage and an OCR call side by side, and shows
 * loading until the OCR call answers. Upload strings go into the per-side result fields and to
 * onUploadResult; OCR text goes to onScanResult. A side's start method must run before its result
 * arrives, because the scan reads the path it stored.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.mine.OcrRecognizer;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class DriversLicenseScanner implements DriversLicenseScan {

    /**
     * onActivityResult and uploadImage both compare these in the order front, back, extra, and the
     * first match wins. For example, with front = back = 5, a result for 5 only ever runs
     * scanFront and fills frontResult.
     */
    private final int frontRequestCode;
    private final int backRequestCode;
    private final int extraRequestCode;
    /**
     * The string each side's upload emitted, or the value from a public setter. Null until one of
     * those happens, and a later upload overwrites a setter's value.
     */
    private String frontResult;
    private String backResult;
    private String extraResult;

    /**
     * Optional. Every callback checks it for null, so results are dropped silently while it is
     * unset.
     */
    private DriversLicenseListener listener;
    /**
     * Stored by the start methods and only resolved through FileUtil.getSaveFile once the capture
     * result arrives.
     */
    private String frontFilePath;
    private String backFilePath;
    private String extraFilePath;
    /**
     * Used for the loading indicator, for toasts, and for the presenter that receives upload
     * subscriptions.
     */
    private BaseActivity activity;

    public DriversLicenseScanner(BaseActivity activity,
                                 int frontRequestCode, int backRequestCode, int extraRequestCode) {
        this.activity = activity;
        this.frontRequestCode = frontRequestCode;
        this.backRequestCode = backRequestCode;
        this.extraRequestCode = extraRequestCode;
    }

    /**
     * The upload and the ID-card recognition run independently, so onUploadResult and onScanResult
     * can reach the listener in either order.
     */
    private void scanFront() {
        activity.getNavigator().showLoading();
        Context context = activity.getApplicationContext();
        // Falls back to the application instance when the activity's context is missing or the
        // activity is finishing, so the save-file lookup still gets a context.
        if (context == null || activity.isFinishing()) {
            context = Application.getInstance();
        }
        String localFilPath = FileUtil.getSaveFile(context, frontFilePath).getAbsolutePath();
        uploadImage(localFilPath, frontRequestCode);
        OcrRecognizer.recognizeIdCard(activity.getApplicationContext(), FileUtil.getSaveFile(Application.getInstance(), frontFilePath).getAbsolutePath(), result -> {
            try {
                // Loading is hidden first. The catch hides it again, so the indicator is cleared
                // even when the listener throws.
                activity.getNavigator().hideLoading();
                // An empty OCR result only shows a retry toast. The upload started above keeps
                // running, so onUploadResult may still fire for this side.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(activity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                    return;
                }

                if (listener != null) {
                    listener.onScanResult(result, frontRequestCode);
                }
            } catch (Exception e) {
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(activity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                }
                activity.getNavigator().hideLoading();
            }
        });
    }

    /**
     * Same flow as scanFront but with general text recognition; an exception from the listener is
     * only printed.
     */
    private void scanBack() {
        activity.getNavigator().showLoading();
        Context context = activity.getApplicationContext();
        if (context == null || activity.isFinishing()) {
            context = Application.getInstance();
        }

        final String localPath = FileUtil.getSaveFile(context, backFilePath).getAbsolutePath();
        uploadImage(localPath, backRequestCode);
        OcrRecognizer.recognizeGeneral(activity.getApplicationContext(), FileUtil.getSaveFile(Application.getInstance(), backFilePath).getAbsolutePath(),
                result -> {
                    try {
                        activity.getNavigator().hideLoading();
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(activity, "扫描失败,请重试", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (listener != null) {
                            listener.onScanResult(result, backRequestCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Same flow with general recognition. Here the OCR call reuses the path already resolved, and
     * loading is hidden outside the try, before the empty check.
     */
    private void scanExtra() {
        activity.getNavigator().showLoading();
        Context context = activity.getApplicationContext();
        if (context == null || activity.isFinishing()) {
            context = Application.getInstance();
        }
        final String localPath = FileUtil.getSaveFile(context, extraFilePath).getAbsolutePath();
        uploadImage(localPath, extraRequestCode);
        OcrRecognizer.recognizeGeneral(activity.getApplicationContext(), localPath,
                result -> {
                    activity.getNavigator().hideLoading();
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(activity.getApplicationContext(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        if (listener != null) {
                            listener.onScanResult(result, extraRequestCode);
                        }
                    } catch (Exception e) {
                        if (TextUtils.isEmpty(result)) {
                            Toast.makeText(activity.getApplicationContext(), "扫描失败,请重试", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Callbacks read this field when they fire, so a replacement also receives results of scans
     * already in flight.
     */
    public void setListener(DriversLicenseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getBackRequestCode() {
        return backRequestCode;
    }

    @Override
    public void startBackScan(Activity activity, String filepath) {
        // Recognition does not start here. It waits until onActivityResult arrives with
        // backRequestCode.
        backFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, backRequestCode);
    }

    /**
     * Overwrites whatever an upload stored; an upload that finishes later overwrites this again.
     */
    public void setBackResult(String backResult) {
        this.backResult = backResult;
    }

    public void setFrontResult(String frontResult) {
        this.frontResult = frontResult;
    }

    @Override
    public void startFrontScan(Activity activity, String filepath) {
        // Records the front path and opens the general text capture page under the front code.
        this.frontFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, frontRequestCode);
    }

    public String getBackResult() {
        return backResult;
    }

    public String getFrontResult() {
        return frontResult;
    }

    public String getExtraResult() {
        return extraResult;
    }

    @Override
    public void startExtraScan(Activity activity, String filepath) {
        // Records the extra path and opens the same capture page under the extra code.
        this.extraFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, extraRequestCode);
    }

    public void setExtraResult(String extraResult) {
        this.extraResult = extraResult;
    }

    @Override
    public int getExtraRequestCode() {
        return extraRequestCode;
    }

    @Override
    public int getFrontRequestCode() {
        return frontRequestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == frontRequestCode) {
            scanFront();
        } else if (requestCode == backRequestCode) {
            scanBack();
        } else if (requestCode == extraRequestCode) {
            scanExtra();
        }
    }

    private void uploadImage(final String localPath, final int requestCode) {
        // A null observable means no upload and no callback at all, not even onError.
        final Observable<String> observable = PhotoUtils.uploadImage2(localPath);
        if (observable != null) {
            final Disposable disposable = observable.subscribe(s -> {
                Log.d("handleUploadImage", "accept: ....type" + requestCode);
                // The emitted string is stored before the listener is called, so getters read
                // inside onUploadResult already see it. For example, with codes 101/102/103, an
                // upload started from scanBack carries 102 and fills backResult.
                if (requestCode == frontRequestCode) {
                    frontResult = s;
                } else if (requestCode == backRequestCode) {
                    backResult = s;
                } else if (requestCode == extraRequestCode) {
                    extraResult = s;
                }
                if (listener != null) {
                    listener.onUploadResult(localPath, s, requestCode);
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
     * onScanResult carries OCR text, onUploadResult the local path and the string the upload
     * emitted, and onError only the request code of a failed upload.
     */
    public interface DriversLicenseListener {
        void onScanResult(String result, int requestCode);

        void onUploadResult(String localPath, String ossUrl, int requestCode);

        void onError(int requestCode);
    }

}

package app.ocr.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zalderix.driver2.BaseActivity;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.logistics_driver.utils.FileUtil;
import com.zalderix.logistics_driver.utils.PhotoUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * Photo-only scans, with no text recognition: the photo is taken on the general capture screen,
 * then uploaded, and the returned URL is kept per slot. Slots: the vehicle license validity page
 * (front), the trailer license validity page (back) and a plain photo such as the environmental
 * certificate. A slot built with code -1 is unused.
 */
public class PhotoScanner implements VehicleLicenseScan {
    private final WeakReference<BaseActivity> activityRef;

    private final int frontRequestCode;
    private final int backRequestCode;
    private final int plainRequestCode;
    private String frontFilePath;
    private String backFilePath;
    private String plainFilePath;
    private String vehicleResult;
    private String trailerResult;
    private String photoUrl;
    private PhotoScanCallback listener;

    /**
     * Only the plain slot is active.
     */
    public PhotoScanner(BaseActivity activity, int plainRequestCode) {
        this(activity, -1, -1, plainRequestCode);
    }

    /**
     * The trailer validity page (back) and the vehicle validity page (front).
     */
    public PhotoScanner(BaseActivity activity, int trailerRequestCode, int vehicleRequestCode) {
        this(activity, vehicleRequestCode, trailerRequestCode, -1);
    }

    private PhotoScanner(BaseActivity activity, int frontRequestCode, int backRequestCode, int plainRequestCode) {
        this.activityRef = new WeakReference<>(activity);
        this.frontRequestCode = frontRequestCode;
        this.backRequestCode = backRequestCode;
        this.plainRequestCode = plainRequestCode;
    }

    public void setListener(PhotoScanCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getPlainRequestCode() {
        return plainRequestCode;
    }

    @Override
    public int getFrontRequestCode() {
        return frontRequestCode;
    }

    @Override
    public int getBackRequestCode() {
        return backRequestCode;
    }

    @Override
    public void startPlainScan(Activity activity, String filepath) {
        this.plainFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, plainRequestCode);
    }

    @Override
    public void startFrontScan(Activity activity, String filepath) {
        this.frontFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, frontRequestCode);
    }

    @Override
    public void startBackScan(Activity activity, String filepath) {
        this.backFilePath = filepath;
        PageNavigator.scanGeneralText(activity, filepath, backRequestCode);
    }

    /**
     * URL of the uploaded vehicle license validity page.
     */
    public String getVehicleResult() {
        return vehicleResult;
    }

    public void setVehicleResult(String vehicleResult) {
        this.vehicleResult = vehicleResult;
    }

    /**
     * URL of the uploaded trailer license validity page.
     */
    public String getTrailerResult() {
        return trailerResult;
    }

    public void setTrailerResult(String trailerResult) {
        this.trailerResult = trailerResult;
    }

    /**
     * URL of the uploaded plain photo.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Uploads the photo saved for the slot of this request code; other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseActivity activity = activityRef.get();
        if (activity == null || requestCode == -1) {
            return;
        }
        String fileName;
        if (requestCode == frontRequestCode) {
            fileName = frontFilePath;
        } else if (requestCode == backRequestCode) {
            fileName = backFilePath;
        } else if (requestCode == plainRequestCode) {
            fileName = plainFilePath;
        } else {
            return;
        }
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        uploadImage(activity, FileUtil.getSaveFile(activity.getApplicationContext(), fileName).getAbsolutePath(), requestCode);
    }

    /**
     * The slot's URL is set before the listener is told, so its getter already answers inside
     * onUploadResult.
     */
    private void uploadImage(BaseActivity activity, final String localPath, final int requestCode) {
        Observable<String> observable = PhotoUtils.uploadImage2(localPath);
        if (observable == null) {
            return;
        }
        Disposable disposable = observable.subscribe(url -> {
            if (requestCode == frontRequestCode) {
                vehicleResult = url;
            } else if (requestCode == backRequestCode) {
                trailerResult = url;
            } else if (requestCode == plainRequestCode) {
                photoUrl = url;
            }
            if (listener != null) {
                listener.onUploadResult(localPath, url, requestCode);
            }
        }, throwable -> {
            if (listener != null) {
                listener.onError(requestCode);
            }
        });
        activity.getPresenter().addDisposable(disposable);
    }

    /**
     * onError fires when the upload fails.
     */
    public interface PhotoScanCallback {
        void onUploadResult(String localPath, String url, int requestCode);

        void onError(int requestCode);
    }
}

/*
 * Routes scan requests and activity results to scanners registered under fixed string keys, which
 * typed getters fetch and cast back. startScan requires a cached OCR token, asks for storage and
 * camera permissions, and then starts the scan on each registered scanner whose request code
 * matches. onActivityResult drops cancelled or data-less results and forwards the rest the same
 * way. For a result to reach only one scanner, request codes must differ across all registered
 * scanners.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalderix.common.utils.PermissionStore;
import com.zalderix.driver2.utils.PermissionRequester;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.mine.model.PermissionConstants;

import java.util.HashMap;
import java.util.Map;

public class ScanManager implements ActivityResultHandler {

    /**
     * The getters look up only "IdOrcScan", "DriversLicenseOrcScan", "VehicleLicenseScan" and
     * "VehicleLicenseOcrScan". A handler stored under any other key is never reached by startScan
     * or onActivityResult.
     */
    private final Map<String, ActivityResultHandler> scanners;
    /**
     * Must be set before startScan. While it is null, startScan builds its callback and returns
     * without starting anything or telling the user.
     */
    private PermissionRequester permissionRequester;
    private PermissionStore prefs;
    private String ocrToken;

    /**
     * Reads the token once from PermissionStore; it may still be empty here, and getOcrToken
     * retries later.
     */
    public ScanManager() {
        scanners = new HashMap<>();
        prefs = PermissionStore.get(Application.getInstance().getBaseContext());
        ocrToken = prefs.getAsString("ocr_token");
    }

    public void setPermissionRequester(PermissionRequester permissionRequester) {
        this.permissionRequester = permissionRequester;
    }

    /**
     * Returns null when the key is absent. A handler registered under this key that does not
     * implement DriversLicenseScan makes the cast throw ClassCastException.
     */
    public DriversLicenseScan getDriversLicenseScan() {
        if (scanners.containsKey("DriversLicenseOrcScan")) {
            return (DriversLicenseScan) scanners.get("DriversLicenseOrcScan");
        }
        return null;
    }

    /**
     * Same lookup pattern for the ID card scanner; null when the key is not registered.
     */
    public IdCardScan getIdCardScan() {
        if (scanners.containsKey("IdOrcScan")) {
            return (IdCardScan) scanners.get("IdOrcScan");
        }
        return null;
    }

    public String getOcrToken() {
        // Re-reads the store only while the cached token is empty. Once non-empty it is returned
        // from cache and never refreshed.
        if (TextUtils.isEmpty(ocrToken)) {
            prefs = PermissionStore.get(Application.getInstance().getBaseContext());
            ocrToken = prefs.getAsString("ocr_token");
        }
        return ocrToken;
    }

    /**
     * Same lookup pattern for the five-image vehicle scanner; null when the key is not registered.
     */
    public VehicleLicenseOcrScan getVehicleLicenseOcrScan() {
        if (scanners.containsKey("VehicleLicenseOcrScan")) {
            return (VehicleLicenseOcrScan) scanners.get("VehicleLicenseOcrScan");
        }
        return null;
    }

    /**
     * Same lookup pattern for the three-image vehicle scanner; null when the key is not
     * registered.
     */
    public VehicleLicenseScan getVehicleLicenseScan() {
        if (scanners.containsKey("VehicleLicenseScan")) {
            return (VehicleLicenseScan) scanners.get("VehicleLicenseScan");
        }
        return null;
    }


    public void registerScanner(String clazz, ActivityResultHandler scanner) {
        // The first registration for a key wins; a later call with the same key is ignored rather
        // than replacing the stored scanner.
        if (!scanners.containsKey(clazz)) {
            scanners.put(clazz, scanner);
        }
    }

    public void startScan(int requestCode, String filePath, Activity activity) {

        // Uses getOcrToken, so a token stored after construction is picked up here. With no token
        // the user only sees a toast, and nothing is captured.
        if (!TextUtils.isEmpty(getOcrToken())) {
            // runs once the storage and camera permissions are granted
            Runnable callback = () -> {

                // The four scanner blocks are independent, not else-chained. For example, if the
                // ID front code and the driver's licence front code are both 10, startScan(10,
                // ...) opens two capture pages.
                if (getIdCardScan() != null) {
                    if (requestCode == getIdCardScan().getFrontRequestCode()) {
                        getIdCardScan().startFrontScan(activity, filePath);
                    } else if (requestCode == getIdCardScan().getBackRequestCode()) {
                        getIdCardScan().startBackScan(activity, filePath);
                    }
                }

                if (getDriversLicenseScan() != null) {
                    if (requestCode == getDriversLicenseScan().getFrontRequestCode()) {
                        getDriversLicenseScan().startFrontScan(activity, filePath);
                    } else if (requestCode == getDriversLicenseScan().getBackRequestCode()) {
                        getDriversLicenseScan().startBackScan(activity, filePath);
                    } else if (requestCode == getDriversLicenseScan().getExtraRequestCode()) {
                        getDriversLicenseScan().startExtraScan(activity, filePath);
                    }
                }
                // Codes are checked plain, back, front; the first match starts that capture.
                if (getVehicleLicenseScan() != null) {
                    if (requestCode == getVehicleLicenseScan().getPlainRequestCode()) {
                        getVehicleLicenseScan().startPlainScan(activity, filePath);

                    } else if (requestCode == getVehicleLicenseScan().getBackRequestCode()) {
                        getVehicleLicenseScan().startBackScan(activity, filePath);
                    } else if (requestCode == getVehicleLicenseScan().getFrontRequestCode()) {
                        getVehicleLicenseScan().startFrontScan(activity, filePath);
                    }
                }

                // A VehicleLicenseOcrScanner built with only a main code reports -1 for its other
                // four codes, so any requestCode of -1 would start its front scan here.
                if (getVehicleLicenseOcrScan() != null) {
                    if (requestCode == getVehicleLicenseOcrScan().getFrontRequestCode()) {
                        getVehicleLicenseOcrScan().startFrontScan(activity, filePath);
                    } else if (requestCode == getVehicleLicenseOcrScan().getBackRequestCode()) {
                        getVehicleLicenseOcrScan().startBackScan(activity, filePath);
                    } else if (requestCode == getVehicleLicenseOcrScan().getSecondFrontRequestCode()) {
                        getVehicleLicenseOcrScan().startSecondFrontScan(activity, filePath);
                    } else if (requestCode == getVehicleLicenseOcrScan().getPlainRequestCode()) {
                        getVehicleLicenseOcrScan().startPlainScan(activity, filePath);
                    } else if (requestCode == getVehicleLicenseOcrScan().getMainRequestCode()) {
                        getVehicleLicenseOcrScan().startMainScan(activity, filePath);
                    }
                }

            };
            if (permissionRequester != null) {
                // The rationale is set on every call before the permission request that runs the
                // callback.
                permissionRequester.setRationale("使用资质认证功能需授予存储、拍照权限");
                permissionRequester.request(PermissionConstants.permissions, callback);
            }
        } else {
            Toast.makeText(activity, "token还未成功获取", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures (anything other than RESULT_OK) and results without an Intent stop
        // here. DriversLicenseScanner and VehicleLicenseOcrScanner do not check these themselves.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }

        // The branches forward identically. The code checks only decide whether this scanner owns
        // the result.
        if (getIdCardScan() != null) {
            if (requestCode == getIdCardScan().getFrontRequestCode()) {
                getIdCardScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getIdCardScan().getBackRequestCode()) {
                getIdCardScan().onActivityResult(requestCode, resultCode, data);
            }
        }

        if (getDriversLicenseScan() != null) {
            if (requestCode == getDriversLicenseScan().getFrontRequestCode()) {
                getDriversLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getDriversLicenseScan().getBackRequestCode()) {
                getDriversLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getDriversLicenseScan().getExtraRequestCode()) {
                getDriversLicenseScan().onActivityResult(requestCode, resultCode, data);
            }
        }
        // Forwarded when any of the plain, back or front codes matches; the scanner itself decides
        // what to do with it.
        if (getVehicleLicenseScan() != null) {
            if (requestCode == getVehicleLicenseScan().getPlainRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseScan().getBackRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseScan().getFrontRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            }
        }

        // Forwarded when any of the five codes matches. As in startScan, a result can reach
        // several scanners when their codes coincide.
        if (getVehicleLicenseOcrScan() != null) {
            if (requestCode == getVehicleLicenseOcrScan().getFrontRequestCode()) {
                getVehicleLicenseOcrScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOcrScan().getBackRequestCode()) {
                getVehicleLicenseOcrScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOcrScan().getSecondFrontRequestCode()) {
                getVehicleLicenseOcrScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOcrScan().getPlainRequestCode()) {
                getVehicleLicenseOcrScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOcrScan().getMainRequestCode()) {
                getVehicleLicenseOcrScan().onActivityResult(requestCode, resultCode, data);
            }
        }

    }


}

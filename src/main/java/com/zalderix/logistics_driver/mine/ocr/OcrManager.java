/*
 * Routes document scan requests and their activity results to scanners registered under fixed
 * names. Callers first register scanners with registerOcr, then call selectPhoto with a request
 * code. Once a stored OCR token is present and the permissions in MineConstants.CAMERA_PERMISSIONS
 * are granted through the injected PermissionRequester, that code is matched against each
 * registered scanner's codes and the matching scan is launched. When the result comes back,
 * onActivityResult matches the same codes and forwards the result to that scanner. The token is
 * read from PermissionStore and cached in this instance.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalderix.common.utils.PermissionStore;
import com.zalderix.driver2.utils.PermissionRequester;
import com.zalderix.logistics_driver.Application;
import com.zalderix.logistics_driver.mine.model.MineConstants;

import java.util.HashMap;
import java.util.Map;

public class OcrManager implements IOcrScan {

    private PermissionStore util;
    /**
     * Token read from PermissionStore under the key ocr_token. Null or empty means it is not
     * available yet, and getOcrToken re-reads it on every call until it is.
     */
    private String ocrToken;

    /**
     * Scanners keyed by name. The getters look up fixed keys and cast to a concrete interface, so
     * a scanner stored under a key must implement that interface or the cast throws
     * ClassCastException.
     */
    private final Map<String, IOcrScan> registerMap = new HashMap<>();
    /**
     * Optional. When it is null, selectPhoto builds its runnable but never runs it.
     */
    private PermissionRequester permissionWrapper;

    public void setPermissionWrapper(PermissionRequester permissionWrapper) {
        this.permissionWrapper = permissionWrapper;
    }


    public OcrManager() {
        util = PermissionStore.get(Application.getInstance().getBaseContext());
        ocrToken = util.getAsString("ocr_token");

    }

    /**
     * The first scanner registered under a name stays. Later registrations with the same name are
     * ignored rather than replacing it.
     */
    public void registerOcr(String name, IOcrScan iOcrScan) {
        if (!registerMap.containsKey(name)) {
            registerMap.put(name, iOcrScan);
        }
    }

    public String getOcrToken() {

        // Only a null or empty cached token triggers a re-read. Once a non-empty token is cached,
        // this instance never refreshes it.
        if (TextUtils.isEmpty(ocrToken)) {
            util = PermissionStore.get(Application.getInstance().getBaseContext());
            ocrToken = util.getAsString("ocr_token");
        }
        return ocrToken;
    }


    /**
     * Returns null when nothing was registered under IdOrcScan, which is why callers null-check
     * before every use.
     */
    public IdOcrScan getIdOrcScan() {
        if (registerMap.containsKey("IdOrcScan")) {
            return (IdOcrScan) registerMap.get("IdOrcScan");
        }
        return null;
    }

    public DriversLicenseOcrScan getDriversLicenseOrcScan() {
        if (registerMap.containsKey("DriversLicenseOrcScan")) {
            return (DriversLicenseOcrScan) registerMap.get("DriversLicenseOrcScan");
        }
        return null;
    }

    public VehicleLicenseScan getVehicleLicenseScan() {
        if (registerMap.containsKey(VehicleLicenseScan.VEHICLE_LICENSE_SCAN)) {
            return (VehicleLicenseScan) registerMap.get(VehicleLicenseScan.VEHICLE_LICENSE_SCAN);
        }
        return null;
    }


    public VehicleLicenseOcrScan getVehicleLicenseOrcScan() {
        if (registerMap.containsKey(VehicleLicenseOcrScan.VEHICLE_LICENSE_OCR_SCAN)) {
            return (VehicleLicenseOcrScan) registerMap.get(VehicleLicenseOcrScan.VEHICLE_LICENSE_OCR_SCAN);
        }
        return null;
    }


    /**
     * Launches the scan whose request code equals requestCode, passing saveName to the scanner as
     * the file name for the captured image. Without a token, only a long toast saying the token
     * has not been obtained yet is shown.
     */
    public void selectPhoto(int requestCode, String saveName, Activity activity) {
        if (!TextUtils.isEmpty(getOcrToken())) {
            // The scanner lookups happen when the runnable runs after permission is granted, not
            // when it is built. Each scanner family is checked separately, so request codes must
            // be distinct across registered scanners or one request would start more than one
            // scan.
            Runnable runnable = () -> {
                if (getIdOrcScan() != null) {
                    if (requestCode == getIdOrcScan().getFrontRequestCode()) {
                        getIdOrcScan().toScanIdCardFront(activity, saveName);
                    } else if (requestCode == getIdOrcScan().getBackRequestCode()) {
                        getIdOrcScan().toScanIdCardBack(activity, saveName);
                    }
                }


                if (getDriversLicenseOrcScan() != null) {
                    if (requestCode == getDriversLicenseOrcScan().getFrontRequestCode()) {
                        getDriversLicenseOrcScan().toScanLicenseCardFront(activity, saveName);
                    } else if (requestCode == getDriversLicenseOrcScan().getBackRequestCode()) {
                        getDriversLicenseOrcScan().toScanLicenseCardBack(activity, saveName);
                    } else if (requestCode == getDriversLicenseOrcScan().getTransportRequestCode()) {
                        getDriversLicenseOrcScan().toScanTransport(activity, saveName);
                    }
                }

                if (getVehicleLicenseScan() != null) {
                    if (requestCode == getVehicleLicenseScan().getCarBackRequestCode()) {
                        getVehicleLicenseScan().toScanCarBack(activity, saveName);
                    } else if (requestCode == getVehicleLicenseScan().getTrailerRequestCode()) {
                        getVehicleLicenseScan().toScanTrailer(activity, saveName);
                    } else if (requestCode == getVehicleLicenseScan().getEnvironRequestCode()) {
                        getVehicleLicenseScan().toScanEnviron(activity, saveName);
                    }
                }

                // VehicleLicenseOcrScan has five codes, and the first match in this else-if chain
                // wins.
                if (getVehicleLicenseOrcScan() != null) {
                    if (requestCode == getVehicleLicenseOrcScan().getVehicleLicenseCode()) {
                        getVehicleLicenseOrcScan().toScanVehicleLicense(activity, saveName);
                    } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicensePageCode()) {
                        getVehicleLicenseOrcScan().toScanVehicleLicensePage(activity, saveName);
                    } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicenseTrailerCode()) {
                        getVehicleLicenseOrcScan().toScanVehicleLicenseTrailer(activity, saveName);
                    } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicensePageTrailerCode()) {
                        getVehicleLicenseOrcScan().toScanVehicleLicensePageTrailer(activity, saveName);
                    } else if (requestCode == getVehicleLicenseOrcScan().getTrailerTransportCode()) {
                        getVehicleLicenseOrcScan().toScanTransport(activity, saveName);
                    }
                }

            };

            if (permissionWrapper != null) {
                // The scan runs only through the requester, after it handles the camera permission
                // set.
                permissionWrapper.request(MineConstants.CAMERA_PERMISSIONS, runnable);
            }
        } else {
            Toast.makeText(activity, "token还未成功获取", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Any result other than RESULT_OK stops here, so scanners reached through this method only see
     * RESULT_OK. The same request-code matching as selectPhoto picks the scanner, and the original
     * arguments are passed through unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (getIdOrcScan() != null) {
            if (requestCode == getIdOrcScan().getFrontRequestCode()) {
                getIdOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getIdOrcScan().getBackRequestCode()) {
                getIdOrcScan().onActivityResult(requestCode, resultCode, data);
            }
        }


        if (getDriversLicenseOrcScan() != null) {
            if (requestCode == getDriversLicenseOrcScan().getFrontRequestCode()) {
                getDriversLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getDriversLicenseOrcScan().getBackRequestCode()) {
                getDriversLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getDriversLicenseOrcScan().getTransportRequestCode()) {
                getDriversLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            }
        }

        if (getVehicleLicenseScan() != null) {
            if (requestCode == getVehicleLicenseScan().getCarBackRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseScan().getTrailerRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseScan().getEnvironRequestCode()) {
                getVehicleLicenseScan().onActivityResult(requestCode, resultCode, data);
            }
        }

        if (getVehicleLicenseOrcScan() != null) {
            if (requestCode == getVehicleLicenseOrcScan().getVehicleLicenseCode()) {
                getVehicleLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicensePageCode()) {
                getVehicleLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicenseTrailerCode()) {
                getVehicleLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOrcScan().getVehicleLicensePageTrailerCode()) {
                getVehicleLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            } else if (requestCode == getVehicleLicenseOrcScan().getTrailerTransportCode()) {
                getVehicleLicenseOrcScan().onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}

/*
 * Contract for a scanner covering a vehicle licence's main and secondary pages, a trailer
 * licence's main and secondary pages, and a trailer transport certificate. Each toScan method
 * starts a capture, and paired getters return that capture's request code and a stored URL string.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;

public interface VehicleLicenseOcrScan extends IOcrScan {
    /**
     * Key that OcrManager uses to look up this scanner. Registering under any other name makes
     * getVehicleLicenseOrcScan return null.
     */
    String VEHICLE_LICENSE_OCR_SCAN = "VehicleLicenseOcrScan";

    /**
     * 行驶证正页
     *
     */
    void toScanVehicleLicense(Activity context,String fileName);

    /**
     * 行驶证副页
     */
    void toScanVehicleLicensePage(Activity context,String fileName);


    /**
     * 挂车行驶证正页
     */
    void toScanVehicleLicenseTrailer(Activity context,String fileName);



    /**
     * 挂车行驶证副页
     */
    void toScanVehicleLicensePageTrailer(Activity context,String fileName);

    /**
     * 挂车道路运输证
     */
    void toScanTransport(Activity context,String fileName);

    int getVehicleLicenseCode();

    String getVehicleLicenseUrl();

    int getVehicleLicensePageCode();

    String getVehicleLicensePageUrl();

    int getVehicleLicenseTrailerCode();

    String getVehicleLicenseTrailerUrl();

    int getVehicleLicensePageTrailerCode();

    String getVehicleLicensePageTrailerUrl();

    int getTrailerTransportCode();

    String getTrailerTransportUrl();

    void destroy();
}

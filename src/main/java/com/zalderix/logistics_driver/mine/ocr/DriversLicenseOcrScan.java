/*
 * Declares the driver's licence scan contract. It covers starting front, back and
 * transport-certificate scans, reading each upload URL and request code, and releasing the
 * activity, with results coming in through the inherited onActivityResult.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;

public interface DriversLicenseOcrScan extends IOcrScan {

    String DRIVERS_LICENSE_OCR_SCAN = "DriversLicenseOrcScan";

    void toScanLicenseCardFront(Activity activity, String fileName);

    void toScanLicenseCardBack(Activity activity, String fileName);

    void toScanTransport(Activity activity, String fileName);

    String getLicenseCardUrl();

    String getLicenseCardBackUrl();

    String getTransportCodeUrl();

    int getFrontRequestCode();

    int getBackRequestCode();

    int getTransportRequestCode();

    void destroy();
}

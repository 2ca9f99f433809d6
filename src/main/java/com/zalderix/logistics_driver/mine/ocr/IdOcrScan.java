/*
 * Declares the identity card scan contract: starting front and back scans, reading their upload
 * URLs and request codes, and releasing the activity.
 */
package com.zalderix.logistics_driver.mine.ocr;

import android.app.Activity;

public interface IdOcrScan extends IOcrScan {

    String ID_OCR_SCAN = "IdOrcScan";

    void toScanIdCardFront(Activity activity, String fileName);

    void toScanIdCardBack(Activity activity, String fileName);

    String getIdCardFrontUrl();

    String getIdCardBackUrl();

    int getFrontRequestCode();

    int getBackRequestCode();

    void destroy();
}

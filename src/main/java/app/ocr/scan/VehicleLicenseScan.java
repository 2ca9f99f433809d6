/*
 * Contract for a three-image vehicle licence scanner (plain, back, front), each with a request
 * code and a start method; ScanManager checks the codes in that order.
 */
package app.ocr.scan;

import android.app.Activity;

public interface VehicleLicenseScan extends ActivityResultHandler {

    int getPlainRequestCode();

    void startPlainScan(Activity activity, String filepath);

    void startBackScan(Activity activity, String filepath);

    int getFrontRequestCode();

    int getBackRequestCode();

    void startFrontScan(Activity activity, String filepath);


}

/*
 * Contract for a five-image vehicle licence scanner (front, back, second front, plain, main). Each
 * image has its own request code and start method, and the captured image comes back through
 * onActivityResult.
 */
package app.ocr.scan;

import android.app.Activity;

public interface VehicleLicenseOcrScan extends ActivityResultHandler {

    void startMainScan(Activity activity, String filepath);

    int getFrontRequestCode();


    void startPlainScan(Activity activity, String filepath);

    int getSecondFrontRequestCode();

    int getMainRequestCode();


    int getBackRequestCode();


    void startSecondFrontScan(Activity activity, String filepath);

    int getPlainRequestCode();


    void startBackScan(Activity activity, String filepath);

    void startFrontScan(Activity activity, String filepath);


}

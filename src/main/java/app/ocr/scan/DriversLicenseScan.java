/*
 * Contract for a three-image scanner (front, back, extra). Each start method opens a capture under
 * its own request code, and the image comes back through onActivityResult.
 */
package app.ocr.scan;

import android.app.Activity;

public interface DriversLicenseScan extends ActivityResultHandler {

    void startBackScan(Activity activity, String filepath);

    void startExtraScan(Activity activity, String filepath);

    int getExtraRequestCode();

    void startFrontScan(Activity activity, String filepath);

    int getFrontRequestCode();

    int getBackRequestCode();

}

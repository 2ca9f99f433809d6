/*
 * Contract for a two-sided ID card scanner, with front and back request codes and matching start
 * methods.
 */
package app.ocr.scan;

import android.app.Activity;

public interface IdCardScan extends ActivityResultHandler {
    int getFrontRequestCode();

    int getBackRequestCode();

    void startBackScan(Activity activity, String filepath);

    void startFrontScan(Activity activity, String filepath);
}

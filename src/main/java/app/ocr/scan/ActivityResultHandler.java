/*
 * Activity-result callback shape, shared by ScanManager and every scanner it forwards results to.
 */
package app.ocr.scan;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the ID card recognition request under the
// short name IdCardScanner uses; the same thing as IDCardParams, with its setters under short names.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class g_2 extends IDCardParams {

    /** Image file. */
    public void a(File file) {
        setImageFile(file);
    }

    /** Card side, "front" or "back". */
    public void a(String side) {
        setIdCardSide(side);
    }

    /** Direction detection. */
    public void a(boolean detectDirection) {
        setDetectDirection(detectDirection);
    }

    /** Image compression quality. */
    public void a(int quality) {
        setImageQuality(quality);
    }
}

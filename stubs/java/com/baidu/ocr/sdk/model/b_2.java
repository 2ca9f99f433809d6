// Stand-in for the Baidu OCR SDK (not served by any registry): the bank card recognition request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class b_2 {

    private File imageFile;

    /** Image file. */
    public void a(File file) {
        this.imageFile = file;
    }

    @Override
    public String toString() {
        return "b_2{file=" + imageFile + "}";
    }
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the general text recognition request.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class e_2 {

    private boolean detectDirection;
    private boolean vertexesLocation;
    private String granularity;
    private File imageFile;

    /** Direction detection. */
    public void a(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    /** Return the vertexes of each word. */
    public void b(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    /** Recognition granularity, e.g. "small" (per character) or "big". */
    public void a(String granularity) {
        this.granularity = granularity;
    }

    /** Image file. */
    public void a(File file) {
        this.imageFile = file;
    }

    @Override
    public String toString() {
        return "e_2{file=" + imageFile + ", granularity=" + granularity + ", detectDirection="
                + detectDirection + ", vertexes=" + vertexesLocation + "}";
    }
}

// Stand-in for the Baidu OCR SDK (not served by any registry): a generic recognition request: an image and
// named string parameters (e.g. "vehicle_license_side").
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class j_2 {

    private File imageFile;
    private final Map<String, String> params = new LinkedHashMap<>();

    /** Image file. */
    public void a(File file) {
        this.imageFile = file;
    }

    /** Adds a named request parameter. */
    public void a(String key, String value) {
        params.put(key, value);
    }

    @Override
    public String toString() {
        return "j_2{file=" + imageFile + ", params=" + params + "}";
    }
}

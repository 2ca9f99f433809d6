// Stand-in for the Baidu OCR SDK (not served by any registry): one recognised word (text of a field or line).
package com.baidu.ocr.sdk.model;

public class o_2 {

    private final String words;

    public o_2(String words) {
        this.words = words;
    }

    /** The recognised text. */
    public String a() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the general text recognition result: raw JSON and
// the recognised lines. OCR never produces one here (the licence is refused).
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class f_2 {

    private String jsonRes;
    private final List<o_2> words = new ArrayList<>();

    /** Raw JSON of the response. */
    public String a() {
        return jsonRes;
    }

    /** The recognised lines. */
    public List<o_2> b() {
        return words;
    }
}

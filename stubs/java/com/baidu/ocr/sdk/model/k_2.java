// Stand-in for the Baidu OCR SDK (not served by any registry): a generic recognition response: the raw JSON
// and its log id (filled by the app's OcrResponseParser).
package com.baidu.ocr.sdk.model;

public class k_2 {

    private long logId;
    private String jsonRes;

    /** Log id of the response. */
    public void a(long logId) {
        this.logId = logId;
    }

    /** Raw JSON of the response. */
    public void a(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    /** Raw JSON of the response. */
    public String a() {
        return jsonRes;
    }

    @Override
    public String toString() {
        return "k_2{logId=" + logId + ", json=" + jsonRes + "}";
    }
}

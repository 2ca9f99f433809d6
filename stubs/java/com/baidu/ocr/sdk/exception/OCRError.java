// Stand-in for the Baidu OCR SDK's OCRError (the SDK is not served by any registry).
// The error that every OCR call reports here: the licence server refuses, so no token and no scan.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;
    private long logId;

    public OCRError(int errorCode, String message) {
        super("[" + errorCode + "] " + message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super("[" + errorCode + "] " + message, cause);
        this.errorCode = errorCode;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    @Override
    public String toString() {
        return "OCRError{code=" + errorCode + ", logId=" + logId + ", message=" + getMessage() + "}";
    }
}

// Stand-in for the Baidu OCR SDK's result listener (the SDK is not served by any registry).
// OCR calls onError on it: the licence server always refuses, so onResult is never reached here.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}

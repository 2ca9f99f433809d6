/*
 * One-method contract: turn a response string into a typed result, or throw OCRError.
 */
package app.ocr.parse;

import com.baidu.ocr.sdk.exception.OCRError;

public interface ResponseParser<T> {
    T parse(String input) throws OCRError;
}

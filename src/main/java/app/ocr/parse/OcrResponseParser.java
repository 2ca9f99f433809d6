/*
 * Turns a raw JSON response string into a k_2 and rejects any response whose "error_code" is
 * present and nonzero. A body that cannot be parsed as JSON is rethrown as an OCRError with code
 * 283505 and the body in its message. A body with no "error_code", or with 0, counts as success.
 */
package app.ocr.parse;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.k_2;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrResponseParser implements ResponseParser<k_2> {
    @Override
    public k_2 parse(String input) throws OCRError {
        final JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(input);
            int errorCode;
            if (jsonObject.has("error_code")) {
                // getInt throws JSONException when "error_code" is not numeric, so such a body
                // also ends in the 283505 error below.
                errorCode = jsonObject.getInt("error_code");
                if (errorCode != 0) {
                    final OCRError ocrException = new OCRError(jsonObject.optInt("error_code"), jsonObject.optString("error_msg"));
                    // optLong yields 0 when "log_id" is absent.
                    ocrException.setLogId(jsonObject.optLong("log_id"));
                    throw ocrException;
                }
            }
            final k_2 result = new k_2();
            // On success the log id and then the untouched input string are passed to the result
            // through its two a overloads.
            result.a(jsonObject.optLong("log_id"));
            result.a(input);
            return result;
        } catch (JSONException e) {
            throw new OCRError(283505, "Server illegal response " + input, e);
        }
    }
}

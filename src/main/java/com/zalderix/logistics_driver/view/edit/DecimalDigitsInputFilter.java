/*
 * Limits text in a field to a decimal with no leading dot, no extra leading zero, and at most
 * POINT_LENGTH digits after the first dot.
 */
package com.zalderix.logistics_driver.view.edit;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {
    public static final int POINT_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text the edit would produce. Returning rawDest puts back the span being
        // replaced, so the edit is dropped; returning source accepts the edit. For example "05"
        // and ".5" are rejected, while "0" and "0.5" pass.
        CharSequence beforeDot = dest.subSequence(0, dstart);
        CharSequence behindDot = dest.subSequence(dend, dest.length());
        String update = beforeDot + source.toString() + behindDot;
        CharSequence rawDest = dest.subSequence(dstart, dend);
        if (update.indexOf(".") == 0) {
            return rawDest;
        }
        if (update.startsWith("0")&&!update.startsWith("0.")&&!"0".equals(update)) {
            return rawDest;
        }
        int index = update.indexOf(".");
        if (index >= 0) {
            // With the dot at index 1, "1.23" (length 4) passes, but "1.234" reaches 1+2+2=5 and
            // is rejected.
            if (index+POINT_LENGTH+2<=update.length()) {
                return rawDest;
            }
        }
        return source;
    }
}

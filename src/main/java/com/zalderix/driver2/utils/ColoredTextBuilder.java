package com.zalderix.driver2.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * A SpannableStringBuilder whose appends style the text they add.
 */
public class ColoredTextBuilder extends SpannableStringBuilder {

    /**
     * Appends text in the given colour (an ARGB value, not a resource id).
     */
    public ColoredTextBuilder appendColor(CharSequence text, int color) {
        return appendWithSpans(text, new ForegroundColorSpan(color));
    }

    /**
     * Appends text at the given size in dp.
     */
    public ColoredTextBuilder appendWithSize(CharSequence text, int sizeDp) {
        return appendWithSpans(text, new AbsoluteSizeSpan(sizeDp, true));
    }

    /**
     * Appends text without styling.
     */
    public ColoredTextBuilder appendText(CharSequence text) {
        append(text == null ? "" : text);
        return this;
    }

    /**
     * Appends text with every given span set over it. Each span object is set once, so a span must
     * not be handed to two appends.
     */
    public ColoredTextBuilder appendWithSpans(CharSequence text, Object... spans) {
        int start = length();
        append(text == null ? "" : text);
        int end = length();
        if (end > start) {
            for (Object span : spans) {
                setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }
}

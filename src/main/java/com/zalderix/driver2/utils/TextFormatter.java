package com.zalderix.driver2.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Builds display text in which given parts stand out.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * The content with every occurrence of each match coloured red (for example the reasons a
     * certificate was refused, inside the message that lists them). A null content gives "".
     */
    public static CharSequence format(Context context, String content, List<String> matches) {
        SpannableStringBuilder text = new SpannableStringBuilder(content == null ? "" : content);
        if (TextUtils.isEmpty(content) || matches == null) {
            return text;
        }
        int color = ContextCompat.getColor(context, android.R.color.holo_red_dark);
        for (String match : matches) {
            if (TextUtils.isEmpty(match)) {
                continue;
            }
            int start = content.indexOf(match);
            while (start >= 0) {
                text.setSpan(new ForegroundColorSpan(color), start, start + match.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(match, start + match.length());
            }
        }
        return text;
    }
}

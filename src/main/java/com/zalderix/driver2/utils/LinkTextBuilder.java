package com.zalderix.driver2.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

/**
 * Styles the parts of a text that are named by their content: colour, size and taps. Taps reach a
 * TextView only with a LinkMovementMethod set on it.
 */
public class LinkTextBuilder {

    private final SpannableStringBuilder text;

    private LinkTextBuilder(CharSequence text) {
        this.text = new SpannableStringBuilder(text == null ? "" : text);
    }

    public static LinkTextBuilder create(CharSequence text) {
        return new LinkTextBuilder(text);
    }

    /**
     * Colours every occurrence of each target (an ARGB value), underlined or not.
     */
    public LinkTextBuilder setColor(int color, boolean underline, String... targets) {
        for (String target : targets) {
            for (int start = indexOf(target, 0); start >= 0; start = indexOf(target, start + target.length())) {
                int end = start + target.length();
                text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (underline) {
                    text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return this;
    }

    /**
     * Sets the text size of every occurrence of each target, in dp when dip is true, else in
     * pixels.
     */
    public LinkTextBuilder setSizeSpan(int size, boolean dip, String... targets) {
        for (String target : targets) {
            for (int start = indexOf(target, 0); start >= 0; start = indexOf(target, start + target.length())) {
                text.setSpan(new AbsoluteSizeSpan(size, dip), start, start + target.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    /**
     * Makes the text from the first occurrence of startText to the end of the next occurrence of
     * endText tappable; a tap calls the listener with the TextView. The look of the part is left to
     * setColor. Nothing happens when either text is not found.
     */
    public LinkTextBuilder setClick(String startText, String endText, View.OnClickListener listener) {
        int start = indexOf(startText, 0);
        int endStart = start < 0 ? -1 : indexOf(endText, start);
        if (endStart < 0) {
            return this;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
            }
        }, start, endStart + endText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder build() {
        return text;
    }

    private int indexOf(String target, int from) {
        return TextUtils.isEmpty(target) ? -1 : text.toString().indexOf(target, from);
    }
}

/*
 * Replaces the spanned characters with a tag: tinted rounded background plus coloured text.
 * getSize and draw measure the tag with the same paint, so the drawn box fills exactly the width
 * the layout reserved. The original characters are never drawn.
 */
package com.zalderix.driver2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

/**
 * Draws a tag (e.g. a phone number beside a name) in place of the text it spans: the tag's text in
 * the given colour on a rounded, lightly tinted background of the same colour.
 */
public class TagBackgroundSpan extends ReplacementSpan {

    private final String tag;
    private final int color;
    private final float padding;
    private final float radius;

    public TagBackgroundSpan(Context context, String tag, int colorRes) {
        // A null tag becomes "", which leaves a box of padding only.
        this.tag = tag == null ? "" : tag;
        this.color = ContextCompat.getColor(context, colorRes);
        float density = context.getResources().getDisplayMetrics().density;
        // 4dp per side, e.g. density 3 gives 12px.
        this.padding = 4 * density;
        this.radius = 2 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Copies the paint's own metrics, so the span does not change the line height.
            paint.getFontMetricsInt(fm);
        }
        // Example: a tag measuring 50px with 12px padding reserves round(50 + 24) = 74px.
        return Math.round(paint.measureText(tag) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        float width = paint.measureText(tag) + 2 * padding;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The box runs from ascent to descent around baseline y; ascent is negative, so the top
        // sits above the baseline.
        RectF rect = new RectF(x, y + metrics.ascent, x + width, y + metrics.descent);
        paint.setStyle(Paint.Style.FILL);
        // Uses the tag colour's RGB at a low alpha; the colour's own alpha is ignored here.
        paint.setColor(Color.argb(0x22, Color.red(color), Color.green(color), Color.blue(color)));
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(color);
        canvas.drawText(tag, x + padding, y, paint);
        // The paint is shared with the surrounding text, so its colour and style are restored.
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}

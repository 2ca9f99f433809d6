package com.quabevik.android.util2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a shape background for a view: {@link #b()} makes it round, {@link #a(int)} fills it,
 * {@link #a(int, int)} strokes it and {@link #a()} sets it on the view.
 */
public final class b_2 {

    private final View view;
    private final GradientDrawable drawable;

    private b_2(View view, GradientDrawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    /**
     * @param base a shape to start from, copied before it is changed; null or a drawable that is
     *             no shape starts from an empty rectangle
     */
    public static b_2 a(View view, Drawable base) {
        GradientDrawable drawable = base instanceof GradientDrawable
                ? (GradientDrawable) base.mutate() : new GradientDrawable();
        return new b_2(view, drawable);
    }

    public b_2 b() {
        drawable.setShape(GradientDrawable.OVAL);
        return this;
    }

    public b_2 a(int fillColor) {
        drawable.setColor(fillColor);
        return this;
    }

    public b_2 a(int strokeWidth, int strokeColor) {
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public void a() {
        view.setBackground(drawable);
    }
}

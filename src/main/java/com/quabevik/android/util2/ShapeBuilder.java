package com.quabevik.android.util2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a shape background for a view: {@link #oval()} makes it round, {@link #fillColor(int)} fills it,
 * {@link #stroke(int, int)} strokes it and {@link #apply()} sets it on the view.
 */
public final class ShapeBuilder {

    private final View view;
    private final GradientDrawable drawable;

    private ShapeBuilder(View view, GradientDrawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    /**
     * @param base a shape to start from, copied before it is changed; null or a drawable that is
     *             no shape starts from an empty rectangle
     */
    public static ShapeBuilder of(View view, Drawable base) {
        GradientDrawable drawable = base instanceof GradientDrawable
                ? (GradientDrawable) base.mutate() : new GradientDrawable();
        return new ShapeBuilder(view, drawable);
    }

    public ShapeBuilder oval() {
        drawable.setShape(GradientDrawable.OVAL);
        return this;
    }

    public ShapeBuilder fillColor(int fillColor) {
        drawable.setColor(fillColor);
        return this;
    }

    public ShapeBuilder stroke(int strokeWidth, int strokeColor) {
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public void apply() {
        view.setBackground(drawable);
    }
}

/*
 * Holds a snapshot of an image's transform: base, start, end and crop rectangles, a pivot,
 * rotation, scale and scale type. The constructor copies each rectangle and the pivot into its own
 * instances, so later edits to the caller's objects leave the snapshot unchanged.
 */
package com.zalderix.logistics_driver.view;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageTransformState {

    RectF baseRect = new RectF();
    RectF startRect = new RectF();
    RectF endRect = new RectF();
    RectF cropRect = new RectF();
    float scale;
    float rotation;
    ImageView.ScaleType scaleType;
    PointF pivot = new PointF();

    public ImageTransformState(RectF baseRect, RectF startRect, RectF endRect, RectF cropRect, PointF pivot, float rotation, float scale, ImageView.ScaleType scaleType) {
        this.baseRect.set(baseRect);
        this.startRect.set(startRect);
        this.endRect.set(endRect);
        this.scaleType = scaleType;
        this.scale = scale;
        this.rotation = rotation;
        this.cropRect.set(cropRect);
        this.pivot.set(pivot);
    }
}

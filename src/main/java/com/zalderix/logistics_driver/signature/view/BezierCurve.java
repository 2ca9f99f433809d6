/*
 * Draws one cubic Bézier segment onto a canvas as a row of dots whose stroke width moves from a
 * start value to an end value.
 */
package com.zalderix.logistics_driver.signature.view;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BezierCurve {
    private TimedPoint start;
    private TimedPoint control1;
    private TimedPoint control2;
    private TimedPoint end;

    private int steps;

    public BezierCurve(TimedPoint s, TimedPoint c1, TimedPoint c2, TimedPoint e) {
        this.start = s;
        this.control1 = c1;
        this.control2 = c2;
        this.end = e;

        // The dot count is the length of the control polygon, truncated: legs of 3, 4 and 5 pixels
        // give 12 dots, and four coincident points give 0 dots, so nothing is drawn.
        this.steps = (int) (s.distanceTo(c1) + c1.distanceTo(c2) + c2.distanceTo(e));
    }

    public void draw(Canvas canvas, Paint paint, float startWidth, float endWidth) {
        float widthDelta = endWidth - startWidth;

        // t stops at (steps-1)/steps, so the end point itself is not drawn; the next segment
        // starts there.
        for (int i = 0; i < steps; i += 1) {
            float t = (float) i / (float) steps;

            float tt = t * t;
            float ttt = tt * t;
            float u = 1 - t;
            float uu = u * u;
            float uuu = uu * u;

            float x = uuu * start.getX();
            x += 3 * uu * t * control1.getX();
            x += 3 * u * tt * control2.getX();
            x += ttt * end.getX();

            float y = uuu * start.getY();
            y += 3 * uu * t * control1.getY();
            y += 3 * u * tt * control2.getY();
            y += ttt * end.getY();

            // Width follows t cubed: at t = 0.5 only 12.5% of the change is applied, so most of
            // the width change lands near the end of the segment.
            paint.setStrokeWidth(startWidth + ttt * widthDelta);

            canvas.drawPoint(x, y, paint);
        }
    }
}

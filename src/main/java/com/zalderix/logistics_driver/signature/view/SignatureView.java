/*
 * Captures finger strokes as variable-width curves drawn onto an offscreen bitmap, which onDraw
 * copies to the screen and saveSignature writes out as PNG. onTouchEvent turns each touch sample,
 * including batched history, into a TimedPoint for addPoint, which updates the bounding box and
 * buffers the point. drawSegment then draws each run of four buffered points as one cubic Bézier
 * through drawBezier, with the width set by stroke speed. onMeasure must run before any points are
 * accepted, since it creates the bounds, and onSizeChanged supplies the bitmap and canvas that
 * drawing and clearing use.
 */
package com.zalderix.logistics_driver.signature.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalderix.common.utils.FileUtils;
import com.zalderix.logistics_driver.common.UserSession;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SignatureView extends View {
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;

    /**
     * Holds only the points of the current stroke; the list is cleared when the finger lifts or
     * the gesture is cancelled.
     */
    private ArrayList<TimedPoint> points = new ArrayList<>();
    /**
     * Index of the first point of the next curve to draw.
     */
    private int pointIndex = 0;
    /**
     * End width of the last drawn curve, used as the start width of the next curve so widths join
     * without a jump.
     */
    private float lastWidth = 21.5f;

    /**
     * Bounding box of the drawn points, created in onMeasure; addPoint ignores all input until
     * both corners exist.
     */
    private TimedPoint lowerBound;
    private TimedPoint upperBound;

    private float lastX;
    private float lastY;
    /**
     * Starts false, becomes true through clear, and turns false again once a curve or a resized
     * old drawing lands on the bitmap.
     */
    private boolean empty;

    @SuppressLint("Recycle")
    public SignatureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStrokeWidth(20f);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        lastY = Float.NaN;
        lastX = Float.NaN;
    }

    public void addPoint(TimedPoint newPoint) {
        if (newPoint == null || lowerBound == null || upperBound == null)
            return;
        // Bounds only grow outward, and only to coordinates inside the canvas; while the view is
        // empty, any in-range point resets them instead.
        if (isEmpty() || newPoint.getX() < lowerBound.getX()) {
            if (newPoint.getX() >= 0) lowerBound.setX(newPoint.getX());
        }
        if (isEmpty() || newPoint.getY() < lowerBound.getY()) {
            if (newPoint.getY() >= 0) lowerBound.setY(newPoint.getY());
        }
        if (isEmpty() || newPoint.getX() > upperBound.getX()){
            if (newPoint.getX() <= canvas.getWidth()) upperBound.setX(newPoint.getX());
        }
        if (isEmpty() || newPoint.getY() > upperBound.getY()){
            if (newPoint.getY() <= canvas.getHeight()) upperBound.setY(newPoint.getY());
        }
        points.add(newPoint);
        // Each new point tries to draw a curve at once, so curves appear while the finger is still
        // moving.
        drawSegment();
    }

    public void drawSegment() {
        // A curve needs four unused points counting from pointIndex.
        if (points.size() < 4 || pointIndex + 4 > points.size()) {
            return;
        }

        TimedPoint start = points.get(pointIndex);
        TimedPoint control1 = points.get(pointIndex + 1);
        TimedPoint control2 = points.get(pointIndex + 2);
        TimedPoint end = points.get(pointIndex + 3);

        BezierCurve bezierCurve = new BezierCurve(start, control1, control2, end);

        // Width is 23 divided by speed in pixels per millisecond, so faster strokes get thinner
        // lines. For example, 46 px in 2 ms gives 1.0, clamped to 21, while 23 px in 46 ms gives
        // 46, clamped to 30.
        float newWidth = clampWidth(23.0f / end.velocityFrom(start));
        drawBezier(bezierCurve, lastWidth, newWidth);
        invalidate();

        lastWidth = newWidth;
        // Advancing by 3 makes this curve's end point the next curve's start, keeping the stroke
        // unbroken.
        pointIndex += 3;
        empty = false;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    /**
     * Writes the bitmap as PNG under a fixed name in the cache dir, overwriting any earlier save,
     * and returns its path. It returns an empty string when there is no canvas yet, when
     * compression fails or when the file cannot be written. The path is recorded in UserSession
     * only on success.
     */
    @SuppressLint("WrongThread")
    public String saveSignature() {
        if (canvas != null) {
            try {
                String signaturePath = FileUtils.joinPath(getContext().getCacheDir().getPath(), "/mysignature.png");
                FileOutputStream outputStream = new FileOutputStream(signaturePath);
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                        return "";
                    }
                    outputStream.flush();
                } finally {
                    // Runs even when compress fails, so the early return does not leave the file
                    // open.
                    outputStream.close();
                }
                UserSession.saveSignature(signaturePath);
                return signaturePath;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    public SignatureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignatureView(Context context) {
        this(context, null);
    }

    public void clear() {
        if (canvas != null) {
            //erase the signature on the screen
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Only the pixels are erased; the stroke buffer and the bounds are left as they are.
            empty = true;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Get the width and height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Bounds reset on every measure with a nonzero width: the lower corner starts at the far
        // corner of the view and the upper corner at the origin, so the first points inside the
        // view pull both inward.
        if (width > 0) {
            lowerBound = new TimedPoint(width, height);
            upperBound = new TimedPoint(0, 0);
        }

        // Set the measured width and height.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width == 0 || height == 0) {
            return;
        }

        // Each size change gets a fresh bitmap; an earlier drawing is stretched to fill it, so a
        // resize keeps the signature and leaves the view marked not empty.
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(newBitmap);
        // Clear must come first because it marks the view empty; copying the old drawing
        // afterwards sets it back to not empty.
        clear();

        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            empty = false;
        }

        this.bitmap = newBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_MASK removes the pointer index bits, so only the action type is compared.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                addPoint(new TimedPoint(lastX, lastY, event.getEventTime()));
                // Stops scrolling parents from taking over the gesture while the user signs.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Historical samples batched into this event are added first, in time order, so
                // fast strokes keep their detail.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addPoint(new TimedPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i)));
                }
                addPoint(new TimedPoint(event.getX(), event.getY(), event.getEventTime()));
        }

        if (action == MotionEvent.ACTION_UP) {
            // A dot at the lift point marks taps too short to yield four points; its width is
            // whatever the last curve left in the paint, or 20 if no curve has been drawn.
            canvas.drawPoint(event.getX(), event.getY(), paint);
            invalidate();

            lastX = lastY = Float.NaN;

            // Points are dropped so that the next stroke does not connect to this one.
            points.clear();
            pointIndex = 0;

            getParent().requestDisallowInterceptTouchEvent(false);
        } else if (action == MotionEvent.ACTION_CANCEL) {
            lastX = lastY = Float.NaN;

            points.clear();
            pointIndex = 0;

            getParent().requestDisallowInterceptTouchEvent(false);
        }

        if (points.size() >= 4 && pointIndex + 4 <= points.size()) {
            while (pointIndex + 1 <= points.size()) {
                drawSegment();
            }
        }

        // Consuming every event keeps MOVE and UP events coming after DOWN.
        return true;
    }

    public void drawBezier(BezierCurve bezierCurve, float startWidth, float endWidth) {
        // The bitmap is created here only if drawing starts before onSizeChanged has provided one.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
        }
        bezierCurve.draw(canvas, paint, startWidth, endWidth);
    }

    /**
     * Keeps widths within 20 to 31: values above 31 become 30 and values below 20 become 21, so
     * 19.9 yields 21 while 20 is kept.
     */
    public float clampWidth(float width) {
        if (width > 31.0f) {
            return 30.0f;
        } else if (width < 20.0f) {
            return 21.0f;
        }
        return width;
    }
}

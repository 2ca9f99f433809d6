package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for the photo preview. Once enableZoom is called, two fingers pinch the photo between
 * its fitted size and four times that, and one finger drags a zoomed photo; once enableRotate is
 * called, two fingers turn it (RotationGestureDetector). Letting go below the fitted size, or
 * setting a new image or scale type, returns the photo to the fitted size.
 */
public class PhotoView extends AppCompatImageView implements RotationGestureDetector.OnRotateListener {

    private static final float MAX_SCALE = 4f;

    private boolean zoomEnabled;
    private boolean rotateEnabled;

    private final Matrix matrix = new Matrix();
    /**
     * True while the photo is drawn through the gesture matrix instead of the fitting scale type.
     */
    private boolean transformed;
    private ScaleType fitType = ScaleType.FIT_CENTER;
    private float scale = 1f;
    private float lastX;
    private float lastY;

    private ScaleGestureDetector scaleDetector;
    private RotationGestureDetector rotateDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getScaleType() != ScaleType.MATRIX) {
            fitType = getScaleType();
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // At most four times the fitted size; below it is allowed while pinching and undone
                // on release.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                scale *= factor;
                startTransform();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
        rotateDetector = new RotationGestureDetector(this);
    }

    public void enableZoom() {
        zoomEnabled = true;
    }

    public void enableRotate() {
        rotateEnabled = true;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            transformed = false;
            scale = 1f;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetTransform();
    }

    @Override
    public void onRotate(float rotateAngle, float centerX, float centerY) {
        startTransform();
        matrix.postRotate(rotateAngle, centerX, centerY);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((!zoomEnabled && !rotateEnabled) || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        if (rotateEnabled) {
            rotateDetector.handleTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // A zoomed photo keeps the drag for itself instead of letting the pager turn.
                getParent().requestDisallowInterceptTouchEvent(transformed && scale > 1f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && transformed && scale > 1f) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(matrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the drag from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scale < 1f) {
                    resetTransform();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    /**
     * Switches from the fitting scale type to the gesture matrix, starting from what is on screen.
     */
    private void startTransform() {
        if (!transformed) {
            matrix.set(getImageMatrix());
            transformed = true;
            super.setScaleType(ScaleType.MATRIX);
        }
    }

    private void resetTransform() {
        if (transformed) {
            transformed = false;
            scale = 1f;
            matrix.reset();
            super.setScaleType(fitType);
        }
    }
}

/*
 * Draws a vertical timeline of bill steps: filled circles for steps that are done or still to
 * come, a bitmap for the current step, dashed lines between them, and beside each step its status
 * text and time. Colours, sizes and a default count of three are read once from attributes at
 * construction. setSteps replaces the current step, count, statuses and finished flag and redraws.
 * drawSteps walks down the view with a running top coordinate built from the same radius, spacing
 * and icon size that onMeasure uses for the height.
 */
package com.zalderix.logistics_driver.mine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.map.DisplayUtils;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ResBillStatus;

import java.util.List;

public class StepView extends View {
    private Context context;
    /**
     * Colour for the circles of steps still to come and for the dashed line below the current
     * step.
     */
    private int primaryColor;
    /**
     * Colour for the circles of completed steps and for the lines beneath them.
     */
    private int secondaryColor;
    private float circleRadius;
    private float stepSpacing;
    private float textOffset;
    private float textSize;
    private int stepCount;
    private Bitmap bitmapChecked;
    private Bitmap bitmapUnchecked;
    private Bitmap bitmapActive;
    private Paint fillPaint;
    private Paint doneFillPaint;
    private Paint dashPaint;
    private Paint linePaint;
    private Path linePath;
    private Paint textPaint;
    /**
     * One-based: the step at zero-based index i is done when i < currentStep - 1 and is current
     * when i equals it. The default of 2 draws the first step done and the second as current.
     */
    private int currentStep = 2;
    /**
     * Indexed by step position; a step with no matching entry is drawn without text.
     */
    private List<ResBillStatus> statuses;
    /**
     * 运送完成
     */
    private boolean finished = false;


    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Without attributes (a view made in code) the styleable's defaults apply.
        this.context = context;
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.StepView);
        // Each index is a position within R.styleable.StepView, so reordering that styleable's
        // attributes changes which value each line reads.
        primaryColor = typedArray.getColor(0, context.getResources().getColor(R.color.color_primary));
        secondaryColor = typedArray.getColor(4, context.getResources().getColor(R.color.divider_1));
        stepCount = typedArray.getInt(3, 3);
        circleRadius = typedArray.getDimension(2, DisplayUtils.dpToPx(context, 13f));
        stepSpacing = typedArray.getDimension(1, DisplayUtils.dpToPx(context, 44f));
        textOffset = (int) typedArray.getDimension(5, DisplayUtils.dpToPx(context, 22f));
        // The default of 17 is taken as raw pixels, not dp, and both values lose any fraction
        // through the int cast.
        textSize = (int) typedArray.getDimension(6, 17);
        typedArray.recycle();
        // drawSteps positions all three bitmaps using bitmapChecked's width and height.
        bitmapActive = loadBitmap(R.drawable.ic_active);
        bitmapChecked = loadBitmap(R.drawable.ic_checked);
        bitmapUnchecked = loadBitmap(R.drawable.ic_completed);
        initPaints();
    }

    private Bitmap loadBitmap(int icActive) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.outHeight = DisplayUtils.dpToPx(context, 25f);
        options.outWidth = DisplayUtils.dpToPx(context, 25f);
        // decodeResource applies the resource's density scaling, so the bitmap sizes are in pixels
        // for this screen.
        return BitmapFactory.decodeResource(context.getResources(), icActive);
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(primaryColor);

        doneFillPaint = new Paint();
        doneFillPaint.setAntiAlias(true);
        doneFillPaint.setStyle(Paint.Style.FILL);
        doneFillPaint.setColor(secondaryColor);

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setStrokeWidth(DisplayUtils.dpToPx(context, .5f));
        dashPaint.setColor(primaryColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        // Dashes 5dp long with 3dp gaps; the same effect is shared by both line paints.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{DisplayUtils.dpToPx(context, 5f), DisplayUtils.dpToPx(context, 3f)}, 0);
        dashPaint.setPathEffect(dashPathEffect);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1f));
        linePaint.setColor(secondaryColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(dashPathEffect);
        linePath = new Path();

        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSteps(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The height fits every step as a circle plus the gaps plus one icon. With a 13dp radius,
        // 3 steps and 44dp spacing this is 78dp + 88dp + the icon height. The width is the one
        // that super.onMeasure took from the parent's spec.
        float height = 2 * circleRadius * stepCount + stepSpacing * (stepCount - 1) + bitmapActive.getHeight();
        setMeasuredDimension(width, (int) height);
    }

    /**
     * Example with 3 steps, currentStep 2, a 13dp radius and 44dp spacing, measured from the top
     * padding: step 0 is a circle centred at 13dp with a line from 26dp to 70dp; step 1 is the
     * bitmap at 70dp with a dashed line from 70dp plus its height; step 2 is a circle with no line
     * below it.
     */
    private void drawSteps(Canvas canvas) {
        float top = getPaddingTop();
        // Circles and bitmaps are centred on the left padding edge, so their left halves fall
        // inside the padding.
        float cx = getPaddingLeft();
        float tx = cx + textOffset;
        for (int i = 0; i < stepCount; i++) {
            if (i < currentStep - 1) {
                float cy = top + circleRadius;
                canvas.drawCircle(cx, cy, circleRadius, doneFillPaint);
                // The status baseline sits three quarters of a radius below the circle centre.
                drawStatus(canvas, tx, cy + circleRadius * 3 / 4f, i);

                drawLine(canvas, cx, cy + circleRadius, linePaint);
                top = cy + circleRadius + stepSpacing;
            } else if (i == currentStep - 1) {
                // When the current step is also the last, no line is drawn and top is not
                // advanced, because no step follows.
                if (currentStep == stepCount) {
                    // 已完成
                    canvas.drawBitmap(finished ? bitmapChecked : bitmapUnchecked,
                            cx - bitmapChecked.getWidth() / 2, top, null);
                    drawStatus(canvas, tx, top + bitmapChecked.getHeight() / 2, i);
                } else {
                    // 当前正在进行中
                    canvas.drawBitmap(bitmapActive, cx - bitmapChecked.getWidth() / 2, top, null);
                    drawStatus(canvas, tx, top + bitmapChecked.getHeight() / 2, i);
                    drawLine(canvas, cx, top + bitmapChecked.getHeight(), dashPaint);
                    top = top + bitmapChecked.getHeight() + stepSpacing;
                }
            } else {
                float cy = top + circleRadius;
                canvas.drawCircle(cx, cy, circleRadius, fillPaint);
                // top + 7/4 r equals the centre plus 3/4 r, the same baseline offset that
                // completed steps use.
                drawStatus(canvas, tx, top + circleRadius * 7 / 4f, i);

                if (i != stepCount - 1) {
                    // upcoming steps: the line starts at the circle's center
                    drawLine(canvas, cx, cy, dashPaint);
                    // The line starts at the circle centre, so the next step's top lands where
                    // that line ends, one radius higher than after a completed step.
                    top = cy + stepSpacing;
                }

            }
        }
    }


    /**
     * Draws a vertical segment stepSpacing long, starting at top; linePath is shared, so it is
     * reset before each use.
     */
    private void drawLine(Canvas canvas, float cx, float top, Paint paint) {
        linePath.reset();
        linePath.moveTo(cx, top);
        linePath.lineTo(cx, top + stepSpacing);
        canvas.drawPath(linePath, paint);

    }

    private void drawStatus(Canvas canvas, float cx, float cy, int pos) {
        if (statuses != null && pos < statuses.size()) {
            ResBillStatus billTrack = statuses.get(pos);
            // The current step's status uses step_text_current only when it is the last step and
            // not finished, otherwise text_3; every other step uses text_9.
            if (pos == currentStep - 1) {
                textPaint.setColor(currentStep == stepCount && !finished ?
                        context.getResources().getColor(R.color.step_text_current) : context.getResources().getColor(R.color.text_3));
            } else {
                textPaint.setColor(context.getResources().getColor(R.color.text_9));
            }
            canvas.drawText(billTrack.getStatus(), cx, cy, textPaint);
            if (!TextUtils.isEmpty(billTrack.getTime())) {
                Rect rect = new Rect();
                if (pos == currentStep - 1) {
                    textPaint.setColor(context.getResources().getColor(R.color.text_6));
                } else {
                    textPaint.setColor(context.getResources().getColor(R.color.text_9));
                }
                // The status text's measured height plus 5px places the time line directly below
                // the status.
                textPaint.getTextBounds(billTrack.getStatus(), 0, billTrack.getStatus().length(), rect);
                canvas.drawText(billTrack.getTime(), cx, cy + rect.height() + 5f, textPaint);
            }

        }

    }

    /**
     * A currentStep of 0 or less draws every step as still to come; stepCount + 1 draws every step
     * as done.
     */
    public void setSteps(int currentStep, int stepCount, List<ResBillStatus> statuses, boolean finished) {
        this.currentStep = currentStep;
        this.stepCount = stepCount;
        this.statuses = statuses;
        this.finished = finished;
        invalidate();
    }
}

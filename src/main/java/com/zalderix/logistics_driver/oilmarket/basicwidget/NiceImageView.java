/*
 * Image view that draws its picture clipped to a circle or a rounded rectangle, with an optional
 * mask colour, an outer border and, for circles only, an inner ring. The constructor reads the XML
 * attributes and builds the shared paint, paths and rectangles. onSizeChanged works out the border
 * and content areas from the view size. onDraw draws the image into an offscreen layer, cuts away
 * everything outside the shape with a Porter-Duff mode, then draws the borders on top. The public
 * setters take dp values, turn them into pixels and redraw.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalderix.logistics_driver.R;

import app.map.DisplayUtils;

/**
 * Describe:多样式图片展示
 */
public class NiceImageView extends AppCompatImageView {
    private Context context;

    /**
     * 是否边框矩形,还是绘制矩形
     */
    private boolean useBorderRect;
    /**
     * 是否显示圆形，优先级高于圆角矩形
     */
    private boolean isCircle;
    //遮罩颜色
    private int maskColor;
    //====================边框==============================
    //边框颜色
    private int borderColor = Color.WHITE;
    //边框宽度
    private int borderWidth;
    //挖空颜色
    private int innerBorderColor = Color.WHITE;
    //挖空宽度
    private int innerBorderWidth;
    //圆角大小，优先级为：cornerRadius > cornerTopLeftRadius,cornerTopRightRadius...
    //圆角大小
    private int cornerRadius;
    //左上圆角
    private int cornerTopLeftRadius;
    //右上圆角
    private int cornerTopRightRadius;
    //左下圆角
    private int cornerBottomLeftRadius;
    //右下圆角
    private int cornerBottomRightRadius;
    /**
     * Eight values in the order addRoundRect expects: an x,y pair for each corner, running
     * top-left, top-right, bottom-right, bottom-left.
     */
    private float[] cornerRadii;
    /**
     * Radii for the image clip, each smaller than the matching corner radius by half the border
     * width.
     */
    private float[] innerRadii;
    //圆形半径
    private float circleRadius;
    //边框区域
    private RectF borderRect;
    //绘制内容区域
    private RectF contentRect;
    //控件的宽高
    private int viewWidth;
    private int viewHeight;
    //绘制图片过程中复用对象
    private Path borderPath;
    private Paint xferPaint;
    private Xfermode xfermode;
    private Path diffPath;

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NiceImageView, 0, 0);
        int n = array.getIndexCount();
        // Styleable indices are compared as raw numbers here. Each field keeps its default unless
        // its index appears in the array.
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == 10) {
                useBorderRect = array.getBoolean(attr, useBorderRect);
            } else if (attr == 9) {
                isCircle = array.getBoolean(attr, isCircle);
            } else if (attr == 1) {
                borderWidth = array.getDimensionPixelSize(attr, borderWidth);
            } else if (attr == 0) {
                borderColor = array.getColor(attr, borderColor);
            } else if (attr == 8) {
                innerBorderWidth = array.getDimensionPixelSize(attr, innerBorderWidth);
            } else if (attr == 7) {
                innerBorderColor = array.getColor(attr, innerBorderColor);
            } else if (attr == 4) {
                cornerRadius = array.getDimensionPixelSize(attr, cornerRadius);
            } else if (attr == 5) {
                cornerTopLeftRadius = array.getDimensionPixelSize(attr, cornerTopLeftRadius);
            } else if (attr == 6) {
                cornerTopRightRadius = array.getDimensionPixelSize(attr, cornerTopRightRadius);
            } else if (attr == 2) {
                cornerBottomLeftRadius = array.getDimensionPixelSize(attr, cornerBottomLeftRadius);
            } else if (attr == 3) {
                cornerBottomRightRadius = array.getDimensionPixelSize(attr, cornerBottomRightRadius);
            } else if (attr == 11) {
                maskColor = array.getColor(attr, maskColor);
            }
        }
        // Recycled once every value is read. The TypedArray must not be used after this call.
        array.recycle();

        cornerRadii = new float[8];
        innerRadii = new float[8];
        borderRect = new RectF();
        contentRect = new RectF();
        xferPaint = new Paint();
        borderPath = new Path();
        //API 27及以下使用DST_IN，更高版本使用DST_OUT配合差集路径
        if (Build.VERSION.SDK_INT <= 27) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            diffPath = new Path();
        }

        // Radii must be filled before the first draw. The inner border is zeroed here when the
        // view is not a circle.
        updateRadii();
        updateInnerBorder();
    }

    /**
     * 刷新图形
     *
     * @param ignoreRadius 为true时清除统一圆角cornerRadius
     */
    private void refreshShape(boolean ignoreRadius) {
        // The per-corner setters pass true, so a corner set in code takes over from any uniform
        // radius.
        if (ignoreRadius) {
            cornerRadius = 0;
        }
        //更新圆角和内边框圆角
        updateRadii();
        //更新边框区域
        updateBorderRect();

        invalidate();
    }

    /**
     * 更新圆角和内边框圆角
     */
    private void updateRadii() {
        // A circle uses circleRadius in place of the radii arrays, so those arrays are left
        // untouched.
        if (isCircle) {
            return;
        }

        if (cornerRadius > 0) {
            //统一的圆角
            for (int i = 0; i < cornerRadii.length; i++) {
                cornerRadii[i] = cornerRadius;
                // The clip sits half a border inside the outline. For example, cornerRadius 20
                // with borderWidth 6 gives an inner radius of 17.
                innerRadii[i] = cornerRadius - (float) borderWidth / 2;
            }
        } else {
            //分开的圆角
            cornerRadii[0] = cornerRadii[1] = cornerTopLeftRadius;
            cornerRadii[2] = cornerRadii[3] = cornerTopRightRadius;
            cornerRadii[4] = cornerRadii[5] = cornerBottomRightRadius;
            cornerRadii[6] = cornerRadii[7] = cornerBottomLeftRadius;

            innerRadii[0] = innerRadii[1] = cornerTopLeftRadius - (float) borderWidth / 2;
            innerRadii[2] = innerRadii[3] = cornerTopRightRadius - (float) borderWidth / 2;
            innerRadii[4] = innerRadii[5] = cornerBottomRightRadius - (float) borderWidth / 2;
            innerRadii[6] = innerRadii[7] = cornerBottomLeftRadius - (float) borderWidth / 2;
        }
    }

    /**
     * 非圆形时清除内边框宽度
     */
    private void updateInnerBorder() {
        // Clears the inner border whenever the view is not a circle, however it was set, so onDraw
        // and drawBorders use it only for circles.
        if (!isCircle) {
            //非圆形不支持挖空
            innerBorderWidth = 0;
        }
    }

    /**
     * 更新边框区域
     */
    private void updateBorderRect() {
        if (!isCircle) {
            // The rectangle is inset by half the border width, so a stroke centred on it stays
            // inside the view. For example, a width of 100 with a border of 4 gives 2 to 98.
            borderRect.set(borderWidth / 2f, borderWidth / 2f, viewWidth - borderWidth / 2f, viewHeight - borderWidth / 2f);
        }
    }

    /**
     * 更新绘制内容的区域
     */
    private void updateContentRect() {
        if (isCircle) {
            //将外切正方形作为内容区，从而最大显示图片内容
            circleRadius = Math.min(viewWidth, viewHeight) / 2f;
            contentRect.set(viewWidth / 2f - circleRadius, viewHeight / 2f - circleRadius, viewWidth / 2f + circleRadius, viewHeight / 2f + circleRadius);
        } else {
            //绘制矩形时，内容区域就是边框区域
            if (useBorderRect) {
                // contentRect now points at the same object as borderRect, so later updates to
                // borderRect also move the content area.
                contentRect = borderRect;
            } else {
                contentRect.set(0, 0, viewWidth, viewHeight);
            }
        }
    }

    /**
     * 绘制边框
     */
    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                // The stroke is centred half a border inside the circle's edge. For example,
                // radius 50 with a border of 4 draws at 48 and covers 46 to 50.
                drawCircleBorder(canvas, borderWidth, borderColor, circleRadius - borderWidth / 2f);
            }
            if (innerBorderWidth > 0) {
                // The inner ring sits just inside the outer border. With radius 50, a border of 4
                // and an inner ring of 2, it draws at 45 and covers 44 to 46.
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor, circleRadius - borderWidth - innerBorderWidth / 2f);
            }
        } else {
            if (borderWidth > 0) {
                drawRoundRectBorder(canvas, borderWidth, borderColor, borderRect, cornerRadii);
            }
        }
    }

    /**
     * 绘制Drawable
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer confines the xfermode to the image pixels drawn below, rather than
        // to whatever is already on the window.
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);

        //非边框矩形模式下，以中心为基准按边框和挖空宽度缩小画布
        if (!useBorderRect) {
            // Shrinks the image around the centre so the border and inner ring do not cover it.
            // For example, a width of 100 with a border of 4 and no inner ring scales by 92/100.
            canvas.scale(1f * (viewWidth - borderWidth * 2 - innerBorderWidth * 2) / viewWidth, 1f * (viewHeight - borderWidth * 2 - innerBorderWidth * 2) / viewHeight, viewWidth / 2f, viewHeight / 2f);
        }
        //绘制原始图片，高度和宽度会自动缩放
        super.onDraw(canvas);
        //重置画笔和边框区域，准备裁剪图片
        xferPaint.reset();
        borderPath.reset();
        if (isCircle) {
            borderPath.addCircle(viewWidth / 2f, viewHeight / 2f, circleRadius, Path.Direction.CCW);
        } else {
            // The rectangle clip uses innerRadii, so the image corners line up with the inner edge
            // of the border stroke.
            borderPath.addRoundRect(contentRect, innerRadii, Path.Direction.CCW);
        }
        xferPaint.setAntiAlias(true);
        xferPaint.setStyle(Paint.Style.FILL);
        xferPaint.setXfermode(xfermode);
        //DST_IN方式：保留路径内的区域
        if (Build.VERSION.SDK_INT <= 27) {
            canvas.drawPath(borderPath, xferPaint);
        } else {
            //DST_OUT方式：去除路径外的区域
            diffPath.reset();
            diffPath.addRect(contentRect, Path.Direction.CCW);
            // diffPath becomes the content rectangle minus the shape. DST_OUT then erases those
            // corners and leaves the shape.
            diffPath.op(borderPath, Path.Op.DIFFERENCE);
            canvas.drawPath(diffPath, xferPaint);
        }
        // The xfermode is cleared so the mask below is painted normally. The paint is still in
        // FILL mode.
        xferPaint.setXfermode(null);
        //绘制遮罩
        if (maskColor != 0) {
            xferPaint.setColor(maskColor);
            canvas.drawPath(borderPath, xferPaint);
        }

        // Restoring merges the clipped layer onto the canvas. The borders are drawn afterwards, so
        // the clip cannot cut them.
        canvas.restore();
        //绘制边框
        drawBorders(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first layout both sizes are zero, so the rectangles set by the constructor
        // stay empty until this runs.
        viewWidth = w;
        viewHeight = h;
        updateBorderRect();
        updateContentRect();
    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius) {
        setupBorderPaint(borderWidth, borderColor);
        borderPath.addCircle(viewWidth / 2f, viewHeight / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(borderPath, xferPaint);
    }

    private void drawRoundRectBorder(Canvas canvas, int borderWidth, int borderColor, RectF rect, float[] radius) {
        setupBorderPaint(borderWidth, borderColor);
        borderPath.addRoundRect(rect, radius, Path.Direction.CCW);
        canvas.drawPath(borderPath, xferPaint);
    }

    private void setupBorderPaint(int borderWidth, int borderColor) {
        // borderPath is shared with onDraw, so it is reset before each border is added. The paint
        // switches to STROKE here, and onDraw resets it on the next frame.
        borderPath.reset();
        xferPaint.setStrokeWidth(borderWidth);
        xferPaint.setColor(borderColor);
        xferPaint.setStyle(Paint.Style.STROKE);
    }

    //Public
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // A colour change leaves the geometry unchanged, so a redraw is enough.
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        // The argument is in dp. Borders read from XML are already in pixels.
        this.borderWidth = DisplayUtils.dpToPx(context, borderWidth);
        refreshShape(false);
    }

    public void setCornerBottomLeftRadius(int radius) {
        this.cornerBottomLeftRadius = DisplayUtils.dpToPx(context, radius);
        // Passing true clears cornerRadius, so updateRadii falls back to the four separate
        // corners.
        refreshShape(true);
    }

    public void setCornerBottomRightRadius(int radius) {
        this.cornerBottomRightRadius = DisplayUtils.dpToPx(context, radius);
        refreshShape(true);
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = DisplayUtils.dpToPx(context, radius);
        // A uniform radius above zero overrides the four corner values in updateRadii.
        refreshShape(false);
    }

    public void setCornerTopLeftRadius(int radius) {
        this.cornerTopLeftRadius = DisplayUtils.dpToPx(context, radius);
        refreshShape(true);
    }

    public void setCornerTopRightRadius(int radius) {
        this.cornerTopRightRadius = DisplayUtils.dpToPx(context, radius);
        refreshShape(true);
    }

    public void setInnerBorderColor(int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = DisplayUtils.dpToPx(context, innerBorderWidth);
        // This is zeroed again unless the view is a circle.
        updateInnerBorder();
        invalidate();
    }

    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

}

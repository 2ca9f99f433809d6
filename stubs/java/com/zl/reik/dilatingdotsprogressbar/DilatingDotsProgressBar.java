// Stand-in for com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar (progress widget, not
// served by any registry): three dots that grow and shrink in turn while loading.
package com.zl.reik.dilatingdotsprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class DilatingDotsProgressBar extends View {
    private static final int DOTS = 3;
    private static final long PERIOD_MS = 1200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private long startTime;

    public DilatingDotsProgressBar(Context context) {
        this(context, null);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DilatingDotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.rgb(0x99, 0x99, 0x99));
    }

    /** Shows the dots at once and starts their animation. */
    public void showNow() {
        setVisibility(VISIBLE);
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Stops the animation and hides the dots at once. */
    public void hideNow() {
        running = false;
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * DOTS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) DOTS;
        float maxRadius = Math.min(cell, getHeight()) / 2f * 0.8f;
        long elapsed = running ? SystemClock.uptimeMillis() - startTime : 0;
        for (int i = 0; i < DOTS; i++) {
            // each dot dilates during its own third of the period, delayed one after the other
            float phase = ((elapsed + PERIOD_MS - i * PERIOD_MS / DOTS) % PERIOD_MS) / (float) PERIOD_MS;
            float scale = 0.5f + 0.5f * (float) Math.max(0, Math.sin(phase * 2 * Math.PI));
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
        if (running) {
            postInvalidateOnAnimation();
        }
    }
}

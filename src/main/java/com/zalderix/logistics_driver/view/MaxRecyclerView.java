/*
 * Lets a RecyclerView take a height cap from XML. The constructors read the first attribute of its
 * styleable into maxHeight, and onMeasure turns any positive value into an upper bound on the
 * measured height.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.zalderix.logistics_driver.R;

public class MaxRecyclerView extends RecyclerView {
    private static final String logTag = MaxRecyclerView.class.getSimpleName();

    /**
     * 默认最大之是0
     */
    private int maxHeight;

    public MaxRecyclerView(Context context) {
        this(context, null);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取属性
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView);
        // With the attribute absent, the current value 0 is kept. match_parent or wrap_content
        // come back negative, so both of these also leave the height uncapped.
        maxHeight = typedArray.getLayoutDimension(0, maxHeight);
        Log.d(logTag, "最高值：" + maxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // The parent's height spec is replaced, not combined: with maxHeight 300 px the list
            // measures at most 300 px even in a taller or unbounded parent, and shorter content
            // can measure smaller.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

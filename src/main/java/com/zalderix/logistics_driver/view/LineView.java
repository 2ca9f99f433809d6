/*
 * Draws a plain line using only the view's background: the XML background is kept when given, and
 * otherwise the divider color is applied.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.zalderix.logistics_driver.R;

/*
 * 用背景颜色作为线条的View
 */

public class LineView extends View {

    public LineView(Context context) {
        super(context);
        initBackground(null, 0);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground(attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground(attrs, defStyleAttr);
    }

    private void initBackground(AttributeSet attrs, int defStyleAttr) {
        // Load attributes
        int[] bgAttr = new int[]{android.R.attr.background};

        // With null attrs the lookup yields no value, so lines created in code get the divider
        // color.
        TypedArray a = getContext().obtainStyledAttributes(attrs, bgAttr);
        // -1 means the background attribute was absent or was not a resource reference (a literal
        // color, for instance); in that case colorDivider is applied.
        int resourceId = a.getResourceId(0, -1);
        a.recycle();
        if (-1 != resourceId) {
            setBackgroundResource(resourceId);
        } else {
            setBackgroundResource(R.color.colorDivider);
        }
    }
}

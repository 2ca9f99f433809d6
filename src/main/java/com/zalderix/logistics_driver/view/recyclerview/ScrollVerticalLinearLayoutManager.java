/*
 * LinearLayoutManager whose vertical scrolling can be switched off at run time. The one-argument
 * constructor gives the default vertical layout.
 */
package com.zalderix.logistics_driver.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直方向，可控制此RecyclerView自己是否可以滚动，
 */
public class ScrollVerticalLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollVerticalLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollVerticalLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    /**
     * When this is false, RecyclerView treats the list as not vertically scrollable and ignores
     * vertical drags and scrollBy calls. Horizontal behaviour stays inherited.
     */
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled;
    }
}

/*
 * Makes a ViewPager whose swiping stays off until setScroll(true) is called, while code can still
 * change pages.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager{

    /**
     * Starts false, so a newly built pager ignores swipes.
     */
    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public boolean getScroll(){
        return scrollEnabled;
    }
    public void setScroll(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }   // Set as false to make it not slide

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        try {
            // When swiping is disabled, returning false leaves touches to the pages' own views. An
            // IllegalArgumentException thrown by the ViewPager's own handling is logged and
            // treated as not intercepted.
            if(scrollEnabled) {
                return super.onInterceptTouchEvent(event);
            }else
                return false;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always jumps without animation; use the two-argument form to
        // animate.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        {
            try {
                // With scrolling off the pager consumes no touches, so a drag never moves between
                // pages.
                if(scrollEnabled) {
                    return super.onTouchEvent(event);
                }else
                    return false;
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
            return false;
        }
    }

}

/*
 * A SwipeRefreshLayout that leaves horizontal drags to its children, such as a ViewPager, and
 * still handles vertical pulls. On each down event it stores the start point; during a move it
 * compares the distance travelled on both axes. Once a drag is found to be horizontal, the rest of
 * that gesture is not intercepted until the next down, up or cancel.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downY;
    private boolean isDragging;
    private float downX;
    /**
     * The smallest movement the system counts as a drag, scaled for the device.
     */
    private final int touchSlop;

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                /*每次重新DOWN时都设置为未滑动状态*/
                this.isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture already judged horizontal is never intercepted for the rest of its
                // moves.
                if (isDragging) return false;
                float y = ev.getY();
                float deltaY = Math.abs(y - downY);//Y位移
                float deltaX = Math.abs(ev.getX() - downX);//X位移
                //大于系统能识别的最小滑动距离值,也就是当前是在滑动
                if (deltaX > touchSlop && deltaX > deltaY) {
                    this.isDragging = true;
                    /*如果是X方向，则不拦截事件，由ViewPager拦截*/
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //UP时，设置为默认状态
                this.isDragging = false;
                break;
        }
        //走swipeRefreshLayout系统拦截方法
        return super.onInterceptTouchEvent(ev);
    }
}

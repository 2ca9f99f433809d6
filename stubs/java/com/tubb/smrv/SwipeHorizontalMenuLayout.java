// Stand-in for com.tubb.smrv.SwipeHorizontalMenuLayout (swipe-menu library, not served by any
// registry): a row whose content slides left to uncover a menu behind its right edge.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Children: the content view (id smContentView, else the first child) and the menu (id
 * smMenuViewRight, else the other child). The menu sits at the right edge behind the content;
 * dragging the content left opens it, a tap or drag back closes it.
 */
public class SwipeHorizontalMenuLayout extends FrameLayout {
    private static final int DURATION = 200;
    private final int touchSlop;
    private View content;
    private View menu;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = childById("smContentView");
        // Only a right-hand menu is looked up here; the library also supports a left menu under
        // the id smMenuViewLeft, which this stub never finds or opens.
        menu = childById("smMenuViewRight");
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (content == null && child != menu) {
                content = child;
            } else if (menu == null && child != content) {
                menu = child;
            }
        }
        if (menu != null) {
            LayoutParams lp = (LayoutParams) menu.getLayoutParams();
            if (lp.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            }
        }
        if (content != null) {
            bringChildToFront(content);
        }
    }

    private View childById(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private int menuWidth() {
        return menu == null ? 0 : menu.getWidth();
    }

    public boolean isMenuOpen() {
        return content != null && menuWidth() > 0 && content.getTranslationX() <= -menuWidth();
    }

    public void smoothOpenMenu() {
        if (content != null) {
            content.animate().translationX(-menuWidth()).setDuration(DURATION).start();
        }
    }

    public void smoothCloseMenu() {
        if (content != null) {
            content.animate().translationX(0).setDuration(DURATION).start();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || menuWidth() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = content.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking through.
                if (isMenuOpen() && ev.getX() < getWidth() - menuWidth()) {
                    smoothCloseMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || menuWidth() == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = content.getTranslationX();
                dragging = false;
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    content.setTranslationX(Math.max(-menuWidth(), Math.min(0, startTranslation + dx)));
                    return true;
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (-content.getTranslationX() > menuWidth() / 2f) {
                        smoothOpenMenu();
                    } else {
                        smoothCloseMenu();
                    }
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && isMenuOpen()) {
                    // A tap on an open row closes it instead of clicking it.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    smoothCloseMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}

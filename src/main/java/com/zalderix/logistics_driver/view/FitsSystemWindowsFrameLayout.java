/*
 * A FrameLayout that stores the last window insets it received and replays them whenever a child
 * is added. This lets views added after the first insets pass still get fitted. It never consumes
 * insets, so dispatch goes on past it.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FitsSystemWindowsFrameLayout extends FrameLayout {
    /**
     * Last insets received; an empty rect until the first fitSystemWindows call.
     */
    private Rect insets = new Rect();
    /**
     * Scratch rect handed to super, so super cannot alter the stored insets.
     */
    private Rect insetsCopy = new Rect();

    public FitsSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // A fresh copy is needed on each add, because super may change the rect it is given.
        insetsCopy.set(insets);
        super.fitSystemWindows(insetsCopy);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Remember the insets so they can be applied again when a child is added
        this.insets.set(insets);
        super.fitSystemWindows(insets);
        // Do not consume the insets
        return false;
    }

}

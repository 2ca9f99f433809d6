/*
 * Adds vertical gaps around RecyclerView rows. The first row gets the full spacing above it and
 * the last row gets the full spacing below it. Every gap between two rows is made of two
 * half-spacings, so all gaps equal the given spacing in dp.
 */
package com.zalderix.logistics_driver.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.uuzuche.lib_zxing.DisplayUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    /**
     * topBottomSpacing is in dp; zero or less means no offsets are added.
     */
    public SpaceItemDecoration(int topBottomSpacing) {
        this.spacing = topBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spacing <= 0) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            // Example with spacing 10: row 0 gets 10 dp on top and 5 dp below, a middle row gets 5
            // and 5, and the last row gets 5 and 10. With one row, or with no adapter, size is 0,
            // so only the first-row branch applies.
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int size = 0;
            if (parent.getAdapter() != null) {
                size = parent.getAdapter().getItemCount() - 1;
            }
            if (itemPosition == 0) {
                outRect.top = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing);
                outRect.bottom = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2.0F);
            } else if (itemPosition == size) {
                outRect.top = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2.0F);
                outRect.bottom = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing);
            } else {
                outRect.top = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2.0F);
                outRect.bottom = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2.0F);
            }
        }
    }
}

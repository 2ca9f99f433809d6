/*
 * Adds horizontal gaps around RecyclerView items, given in dp and converted to pixels. Outer edges
 * get a full gap and neighbours half a gap each, so two adjacent halves make one full gap.
 */
package com.zalderix.logistics_driver.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.uuzuche.lib_zxing.DisplayUtil;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpacingItemDecoration(int number) {
        this.spacing = number;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Zero or negative spacing falls back to the default offsets.
        if (spacing <= 0) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
            int count = 0;
            if (parent.getAdapter() != null) {
                // count is the index of the last item. With no adapter it stays 0, so position 0
                // takes the first branch.
                count = parent.getAdapter().getItemCount() - 1;
            }
            // With spacing 10 and 3 items: item 0 gets 10 dp left and 5 dp right, item 1 gets 5
            // and 5, and item 2 gets 5 and 10. A single item is first and last at once but takes
            // only this branch, so its right gap is 5 dp.
            if (0 == position) {
                outRect.left = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing);
                outRect.right = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2f);
            } else if (count == position) {
                outRect.left = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2f);
                outRect.right = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing);
            } else {
                outRect.left = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2f);
                outRect.right = DisplayUtil.dip2px(view.getContext().getApplicationContext(), spacing / 2f);
            }
        }
    }
}

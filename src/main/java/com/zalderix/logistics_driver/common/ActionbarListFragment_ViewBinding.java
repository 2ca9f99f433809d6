/*
 * ButterKnife binding for ActionbarListFragment. The constructor fills mSwiperecyclerview and
 * mLlRoot from the source view and fails when either id is missing or holds the wrong type; unbind
 * clears both fields.
 */
package com.zalderix.logistics_driver.common;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class ActionbarListFragment_ViewBinding implements Unbinder {
    private ActionbarListFragment target;

    public ActionbarListFragment_ViewBinding(ActionbarListFragment target, View source) {
        this.target = target;

        target.mSwiperecyclerview = Utils.findRequiredViewAsType(source, R.id.swiperecyclerview, "field 'mSwiperecyclerview'", SwipeRecyclerView.class);
        target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActionbarListFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwiperecyclerview = null;
        target.mLlRoot = null;
    }
}

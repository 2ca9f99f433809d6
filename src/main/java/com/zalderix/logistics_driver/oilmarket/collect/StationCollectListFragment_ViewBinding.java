/*
 * Connects the fragment to its inflated layout: the constructor looks up the list and status
 * views, stores them in the fragment's fields, and routes back button clicks to onClick through a
 * listener that drops repeated clicks. unbind must be called once, after which the fragment's
 * fields and the click listener are cleared.
 */
package com.zalderix.logistics_driver.oilmarket.collect;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.SwipeRecyclerView;

public class StationCollectListFragment_ViewBinding implements Unbinder {
    private StationCollectListFragment target;

    /**
     * Holds the back button so unbind can remove its click listener.
     */
    private View view2131296351;

    public StationCollectListFragment_ViewBinding(final StationCollectListFragment target, View source) {
        this.target = target;

        target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
        target.statusView = Utils.findRequiredViewAsType(source, R.id.statusView, "field 'statusView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        StationCollectListFragment target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRecyclerView = null;
        target.statusView = null;

        view2131296351.setOnClickListener(null);
        view2131296351 = null;
    }
}

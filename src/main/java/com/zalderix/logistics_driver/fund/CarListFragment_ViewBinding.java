package com.zalderix.logistics_driver.fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tubb.smrv.SwipeMenuRecyclerView;
import com.zalderix.logistics_driver.R;

/**
 * Binds the car list, which the layout must hold with that type, or construction throws. A second
 * unbind throws.
 */
public class CarListFragment_ViewBinding implements Unbinder {
    private CarListFragment target;

    public CarListFragment_ViewBinding(CarListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        CarListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}

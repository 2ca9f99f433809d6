/*
 * Binds the fragment's two view fields by id when the view is created, and sets them back to null
 * in unbind.
 */
package com.zalderix.driver2.business.bill;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

import org.heaven7.core.view.SlidingTabLayout;

public class TransportBillFragment_ViewBinding implements Unbinder {

    private TransportBillFragment target;

    public TransportBillFragment_ViewBinding(TransportBillFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type.
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_sliding_tab, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.frl_container, "field 'mVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TransportBillFragment target = this.target;
        // A second unbind throws, because target is already null after the first one.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSlidingTabLayout = null;
        target.mVp = null;
    }
}

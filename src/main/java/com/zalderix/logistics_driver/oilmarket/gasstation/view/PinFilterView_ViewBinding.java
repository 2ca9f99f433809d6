/*
 * Connects a PinFilterView to its inflated layout. It looks up nine child views by id and stores
 * them in the view's package-visible fields. On each of the three filter rows it sets a debouncing
 * click listener that forwards to the view's onClick. It keeps its own references to those rows,
 * so unbind can remove their listeners after it has cleared the view's fields.
 */
package com.zalderix.logistics_driver.oilmarket.gasstation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;

public class PinFilterView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind runs; a null value is how a second unbind call is detected.
     */
    private PinFilterView target;
    private View areaFilterView;
    private View oilFilterView;
    private View allFilterView;

    public PinFilterView_ViewBinding(final PinFilterView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in source, and the description string names the
        // field and method in the message; castView then checks that the row is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.area_filter, "field 'areaFilter' and method 'onClick'");
        target.areaFilter = Utils.castView(view, R.id.area_filter, "field 'areaFilter'", LinearLayout.class);
        areaFilterView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.oil_filter, "field 'oilFilter' and method 'onClick'");
        target.oilFilter = Utils.castView(view, R.id.oil_filter, "field 'oilFilter'", LinearLayout.class);
        oilFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_filter, "field 'allFilter' and method 'onClick'");
        target.allFilter = Utils.castView(view, R.id.all_filter, "field 'allFilter'", LinearLayout.class);
        allFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views only receive content, so they are bound as fields without listeners.
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.imgArea = Utils.findRequiredViewAsType(source, R.id.img_area, "field 'imgArea'", ImageView.class);
        target.tvOil = Utils.findRequiredViewAsType(source, R.id.tv_oil, "field 'tvOil'", TextView.class);
        target.imgOil = Utils.findRequiredViewAsType(source, R.id.img_oil, "field 'imgOil'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.imgAll = Utils.findRequiredViewAsType(source, R.id.img_all, "field 'imgAll'", ImageView.class);
    }

    @Override
    public void unbind() {
        PinFilterView target = this.target;
        // Unbinding twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaFilter = null;
        target.oilFilter = null;
        target.allFilter = null;
        target.tvArea = null;
        target.imgArea = null;
        target.tvOil = null;
        target.imgOil = null;
        target.tvAll = null;
        target.imgAll = null;

        // Listeners are removed through this class's saved row references, because the target's
        // fields are already null at this point.
        areaFilterView.setOnClickListener(null);
        areaFilterView = null;
        oilFilterView.setOnClickListener(null);
        oilFilterView = null;
        allFilterView.setOnClickListener(null);
        allFilterView = null;
    }
}

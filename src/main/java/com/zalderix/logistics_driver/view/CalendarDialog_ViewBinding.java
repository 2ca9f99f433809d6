/*
 * Assigns the four view fields of a CalendarDialog from views found by id under a source view,
 * requiring each one to exist with the declared type, and sets them back to null on unbind. The
 * binding holds its target only until unbind, so a second unbind throws IllegalStateException.
 */
package com.zalderix.logistics_driver.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalderix.logistics_driver.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class CalendarDialog_ViewBinding implements Unbinder {
    private CalendarDialog target;

    public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.mcvDate = Utils.findRequiredViewAsType(source, R.id.mcv_date, "field 'mcvDate'", MaterialCalendarView.class);
    }

    @Override
    public void unbind() {
        CalendarDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the null check above rejects repeated calls.
        this.target = null;

        target.cancel = null;
        target.ok = null;
        target.tvDate = null;
        target.mcvDate = null;
    }
}

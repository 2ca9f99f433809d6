/*
 * A dialog holding fields for cancel and ok labels, a date label and a calendar view, all assigned
 * by CalendarDialog_ViewBinding; it also acts as a date-selection listener for the calendar.
 */
package com.zalderix.logistics_driver.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.logistics_driver.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;

public class CalendarDialog extends Dialog implements OnDateSelectedListener {

    /**
     * Stays null until a binding assigns it.
     */
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.mcv_date)
    MaterialCalendarView mcvDate;

    static {
        SimpleDateFormat.getDateInstance();
    }

    /**
     * Being protected, only this package and subclasses can construct it.
     */
    protected CalendarDialog(Context context) {
        super(context);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, com.prolificinteractive.materialcalendarview.CalendarDay date, boolean selected) {
    }
}

// Stand-in for jsc.kit.wheel.dialog.DateTimeWheelDialog (wheel-picker library, not served by any
// registry): a bottom dialog with year / month / day / hour / minute wheels inside a date area.
package jsc.kit.wheel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeWheelDialog extends WheelDialogBase {

    /** Return true to keep the dialog open, false to close it. */
    public interface OnClickCallBack {
        boolean callBack(View view, Date selectedDate);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分"};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /** Number of columns shown: 1 = year ... 5 = up to the minute. */
    private int shownColumns = FIELDS.length;

    public DateTimeWheelDialog(Context context) {
        super(context);
        start.add(Calendar.YEAR, -100);
        end.add(Calendar.YEAR, 100);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(column, column == 1 ? newVal - 1 : newVal);
                refresh();
            });
        }
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    public void setWheelItemViewLayoutId(int layoutId) {
        wheelItemLayoutId = layoutId;
    }

    public void setLayoutId(int layoutId) {
        contentLayoutId = layoutId;
    }

    /** Space above and below the wheels, in dp. */
    public void setItemVerticalSpace(int space) {
        wheelRow.setPadding(0, dp(space), 0, dp(space));
    }

    /**
     * Which columns show: 0 year; 1 year, month; 2 year to day; 3 year to hour; 4 year to minute.
     */
    public void configShowUI(int showFlag) {
        shownColumns = Math.max(1, Math.min(FIELDS.length, showFlag + 1));
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i < shownColumns ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Limits the choice to [startDate, endDate]. With keepLastSelected the current choice stays
     * (moved inside the area), otherwise the start date is selected.
     */
    public void setDateArea(Date startDate, Date endDate, boolean keepLastSelected) {
        start.setTime(startDate);
        end.setTime(endDate);
        if (!keepLastSelected) {
            selected.setTime(startDate);
        }
        refresh();
    }

    public void updateSelectedDate(Date date) {
        selected.setTime(date);
        refresh();
    }

    public void setCancelButton(CharSequence text, OnClickCallBack callBack) {
        bind(cancelView, text, callBack);
    }

    public void setOKButton(CharSequence text, OnClickCallBack callBack) {
        bind(okView, text, callBack);
    }

    private void bind(TextView button, CharSequence text, final OnClickCallBack callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callBack == null || !callBack.callBack(v, getSelectedDate())) {
                dismiss();
            }
        });
    }

    /** The chosen date; columns not shown take their lowest value, kept inside the date area. */
    private Date getSelectedDate() {
        Calendar c = (Calendar) selected.clone();
        for (int i = shownColumns; i < FIELDS.length; i++) {
            c.set(FIELDS[i], c.getActualMinimum(FIELDS[i]));
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (c.before(start)) {
            return start.getTime();
        }
        return c.after(end) ? end.getTime() : c.getTime();
    }

    /** Sets one column's field; the day moves back to the month's last day where it would overflow. */
    private void setField(int column, int value) {
        if (FIELDS[column] == Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, value);
            return;
        }
        int day = selected.get(Calendar.DAY_OF_MONTH);
        selected.set(Calendar.DAY_OF_MONTH, 1);
        selected.set(FIELDS[column], value);
        selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Keeps the choice inside the area and gives each wheel the range its leading fields allow. */
    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int value = Math.max(min, Math.min(max, selected.get(field)));
            setField(i, value);
            int offset = i == 1 ? 1 : 0; // months show 1..12
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                texts[v - min] = String.format(Locale.CHINA, i == 0 ? "%d%s" : "%02d%s", v + offset, SUFFIXES[i]);
            }
            setRange(wheels[i], min + offset, max + offset, texts, value + offset);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
        }
    }
}

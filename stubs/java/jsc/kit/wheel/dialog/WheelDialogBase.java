// Part of the stand-in for the jsc.kit.wheel dialogs (wheel-picker library, not served by any
// registry): the bottom dialog frame shared by ColumnWheelDialog and DateTimeWheelDialog, built
// in code: a title bar (cancel, title, OK) above a row of NumberPicker columns.
package jsc.kit.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

abstract class WheelDialogBase extends Dialog {
    final TextView cancelView;
    final TextView titleView;
    final TextView okView;
    final LinearLayout wheelRow;
    /** Layout ids the callers hand over; this stand-in builds its views in code instead. */
    int wheelItemLayoutId;
    int contentLayoutId;

    WheelDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        cancelView = barText(context, Color.GRAY, pad);
        titleView = barText(context, Color.BLACK, pad);
        titleView.setGravity(Gravity.CENTER);
        int titleId = context.getResources().getIdentifier("wheel_id_title_bar_title", "id", context.getPackageName());
        titleView.setId(titleId != 0 ? titleId : View.generateViewId());
        okView = barText(context, Color.rgb(0x21, 0x96, 0xF3), pad);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        wheelRow = new LinearLayout(context);
        root.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private static TextView barText(Context context, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    NumberPicker addWheel() {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        wheelRow.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Shows texts[min..max] in the picker and selects value, kept inside the range. */
    static void setRange(NumberPicker picker, int min, int max, String[] texts, int value) {
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}

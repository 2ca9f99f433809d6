// Stand-in for jsc.kit.wheel.dialog.ColumnWheelDialog (wheel-picker library, not served by any
// registry): a bottom dialog with up to five wheel columns of IWheel items.
package jsc.kit.wheel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import jsc.kit.wheel.base.IWheel;

public class ColumnWheelDialog<T1 extends IWheel, T2 extends IWheel, T3 extends IWheel,
        T4 extends IWheel, T5 extends IWheel> extends WheelDialogBase {

    /** Return true to keep the dialog open, false to close it. */
    public interface OnClickCallBack<T1 extends IWheel, T2 extends IWheel, T3 extends IWheel,
            T4 extends IWheel, T5 extends IWheel> {
        boolean callBack(View view, T1 wheel1, T2 wheel2, T3 wheel3, T4 wheel4, T5 wheel5);
    }

    private final NumberPicker[] wheels = new NumberPicker[5];
    private final IWheel[][] items = new IWheel[5][];

    public ColumnWheelDialog(Context context) {
        super(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = addWheel();
            wheels[i].setVisibility(View.GONE);
        }
    }

    public void setWheelItemViewLayoutId(int layoutId) {
        wheelItemLayoutId = layoutId;
    }

    public void setContentLayoutId(int layoutId) {
        contentLayoutId = layoutId;
    }

    /** Text size of the wheel items, in sp. */
    public void setTextSize(float sp) {
        float px = sp * getContext().getResources().getDisplayMetrics().scaledDensity;
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    /** A null or empty array hides its column. */
    public void setItems(T1[] items1, T2[] items2, T3[] items3, T4[] items4, T5[] items5) {
        IWheel[][] all = {items1, items2, items3, items4, items5};
        for (int i = 0; i < all.length; i++) {
            IWheel[] column = all[i];
            items[i] = column == null || column.length == 0 ? null : column;
            if (items[i] == null) {
                wheels[i].setVisibility(View.GONE);
                continue;
            }
            String[] texts = new String[column.length];
            for (int j = 0; j < column.length; j++) {
                texts[j] = column[j] == null ? "" : column[j].getShowText();
            }
            setRange(wheels[i], 0, column.length - 1, texts, 0);
            wheels[i].setVisibility(View.VISIBLE);
        }
    }

    private IWheel selected(int column) {
        return items[column] == null ? null : items[column][wheels[column].getValue()];
    }

    @SuppressWarnings("unchecked")
    private void bind(android.widget.TextView button, CharSequence text,
                      final OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        button.setText(text);
        button.setOnClickListener(v -> {
            boolean keepOpen = callBack != null && callBack.callBack(v, (T1) selected(0), (T2) selected(1),
                    (T3) selected(2), (T4) selected(3), (T5) selected(4));
            if (!keepOpen) {
                dismiss();
            }
        });
    }

    public void setCancelButton(CharSequence text, OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        bind(cancelView, text, callBack);
    }

    public void setOKButton(CharSequence text, OnClickCallBack<T1, T2, T3, T4, T5> callBack) {
        bind(okView, text, callBack);
    }
}

/*
 * Opens a column wheel dialog with up to five columns, built from lists gathered by its Builder.
 * show() turns each list into an array and fills the dialog's columns. On OK it forwards the five
 * wheels, the activity and the stored param to the WheelCallback. A list left unset becomes a null
 * column array, and each show() creates a new dialog.
 */
package com.zalderix.driver2.common.wheel;

import android.app.Activity;
import android.view.View;

import com.zalderix.logistics_driver.R;

import java.lang.reflect.Array;
import java.util.List;

import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.dialog.ColumnWheelDialog;

public class WheelHelper {
    private Activity activity;
    private Object param;
    private List<? extends IWheel> list1;
    private List<? extends IWheel> list2;
    private List<? extends IWheel> list3;
    private List<? extends IWheel> list4;
    private List<? extends IWheel> list5;
    private WheelCallback wheelCallback;

    protected WheelHelper(Builder builder) {
        this.activity = builder.activity;
        this.list1 = builder.list1;
        this.list2 = builder.list2;
        this.list3 = builder.list3;
        this.list4 = builder.list4;
        this.list5 = builder.list5;
        this.param = builder.param;
        this.wheelCallback = builder.wheelCallback;
    }

    /**
     * Creates the array with the first element's runtime class as its component type. For example,
     * a three-item list of some IWheel subclass comes back from toArray as an array of that
     * subclass with length 3; a null list returns null.
     */
    private static IWheel[] getArray(List<? extends IWheel> list) {
        IWheel[] t1 = null;
        if (list != null) {
            t1 = (IWheel[]) Array.newInstance(list.get(0).getClass(), list.size());
        }
        return t1 != null ? list.toArray(t1) : t1;
    }


    public ColumnWheelDialog show() {

        IWheel[] t1 = getArray(list1);
        IWheel[] t2 = getArray(list2);
        IWheel[] t3 = getArray(list3);
        IWheel[] t4 = getArray(list4);
        IWheel[] t5 = getArray(list5);

        // The dialog is typed with IWheel in all five columns, so arrays of any IWheel subtype fit
        // and the callback receives plain IWheel values.
        final ColumnWheelDialog dialog = new ColumnWheelDialog<IWheel, IWheel, IWheel, IWheel, IWheel>(activity);
        dialog.setWheelItemViewLayoutId(R.layout.view_wheel_item);
        dialog.setContentLayoutId(R.layout.wheel_dialog_base2);
        dialog.show();
        dialog.setTextSize(17F);
        dialog.setCancelButton("取消", null);
        // Columns are filled in order from list1 to list5, and the OK callback gets one wheel per
        // column in that same order.
        dialog.setItems(t1, t2, t3, t4, t5);
        dialog.setOKButton("确认", new ColumnWheelDialog.OnClickCallBack<IWheel, IWheel, IWheel, IWheel, IWheel>() {
            @Override
            public boolean callBack(View view, IWheel wheel1, IWheel wheel2, IWheel wheel3, IWheel wheel4, IWheel wheel5) {
                // Typed callbacks such as SimpleWheelCallback or TwoWheelCallback cast these
                // wheels back to their column types.
                wheelCallback.onClickOk(activity, wheel1, wheel2, wheel3, wheel4, wheel5, param);
                return false;
            }
        });
        return dialog;
    }


    public static class Builder {
        private Activity activity;
        private Object param;
        private List<? extends IWheel> list1;
        private List<? extends IWheel> list2;
        private List<? extends IWheel> list3;
        private List<? extends IWheel> list4;
        private List<? extends IWheel> list5;
        private WheelCallback wheelCallback;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setList1(List<? extends IWheel> list1) {
            this.list1 = list1;
            return this;
        }

        public Builder setList2(List<? extends IWheel> list2) {
            this.list2 = list2;
            return this;
        }

        public Builder setList3(List<? extends IWheel> list3) {
            this.list3 = list3;
            return this;
        }

        public Builder setList4(List<? extends IWheel> list4) {
            this.list4 = list4;
            return this;
        }

        public Builder setList5(List<? extends IWheel> list5) {
            this.list5 = list5;
            return this;
        }

        public Builder setParam(Object param) {
            this.param = param;
            return this;
        }

        public Builder setWheelCallback(WheelCallback wheelCallback) {
            this.wheelCallback = wheelCallback;
            return this;
        }

        /**
         * Each build() returns a new helper with the builder's current values.
         */
        public WheelHelper build() {
            return new WheelHelper(this);
        }
    }
}

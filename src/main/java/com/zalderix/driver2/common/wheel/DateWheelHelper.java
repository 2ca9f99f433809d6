/*
 * Configures and opens a date-time wheel dialog from values collected by its Builder. build()
 * copies the builder fields into the helper. show() then creates the dialog and applies its
 * layouts, visible columns, date range and title. It wires OK to DateWheelCallback.onClickOk with
 * the stored param, and a title tap to onClickTitle. Each show() call makes a new dialog, so one
 * helper can open several.
 */
package com.zalderix.driver2.common.wheel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalderix.logistics_driver.R;

import java.util.Date;

import jsc.kit.wheel.dialog.DateTimeWheelDialog;

/**
 * 日期选择辅助类
 */
public class DateWheelHelper {
    private Activity activity;
    private Object param;
    private Date startDate;
    private Date endDate;
    private DateWheelCallback callback;
    /**
     * Passed unchanged to configShowUI; it stays 0 when the builder never sets it.
     */
    private int showFlag;
    private String title;

    protected DateWheelHelper(Builder builder) {
        this.activity = builder.activity;
        this.param = builder.param;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        this.callback = builder.callback;
        this.showFlag = builder.showFlag;
        this.title = builder.title;
    }


    public DateTimeWheelDialog show() {
        final DateTimeWheelDialog dialog = new DateTimeWheelDialog(activity);
        dialog.setWheelItemViewLayoutId(R.layout.view_wheel_item);
        dialog.setLayoutId(R.layout.wheel_dialog_base2);
        dialog.setItemVerticalSpace(24);
        dialog.show();
        // These calls come after dialog.show(), and the title bar below is looked up with
        // findViewById, which needs the dialog's content to be in place.
        dialog.configShowUI(showFlag);
        dialog.setCancelButton("取消", null);
        dialog.setOKButton("确认", new DateTimeWheelDialog.OnClickCallBack() {
            @Override
            public boolean callBack(View view, Date date) {
                // The param stored at build time is handed back, so one callback can serve several
                // pickers and tell them apart through it.
                callback.onClickOk(date, param);
                return false;
            }
        });
        // The range is set before updateSelectedDate below selects the current moment.
        dialog.setDateArea(startDate, endDate, true);
        // With a null or empty title, neither the title text nor its click handler is set.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
            dialog.findViewById(R.id.wheel_id_title_bar_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs, so a title tap also closes
                    // the picker.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onClickTitle(title);
                    }
                }
            });
        }
        //刷新
        dialog.updateSelectedDate(new Date());

        return dialog;
    }


    public static class Builder {
        private Activity activity;
        private Object param;
        private Date startDate;
        private Date endDate;
        private DateWheelCallback callback;
        private String title;
        /**
         * 显示的标志
         */
        private int showFlag;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setParam(Object param) {
            this.param = param;
            return this;
        }

        public Builder setStartDate(Date startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setEndDate(Date endDate) {
            this.endDate = endDate;
            return this;
        }

        public Builder setCallback(DateWheelCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setShowFlag(int showFlag) {
            this.showFlag = showFlag;
            return this;
        }

        /**
         * Each build() returns a new helper holding the builder's current values; later builder
         * changes do not reach it.
         */
        public DateWheelHelper build() {
            return new DateWheelHelper(this);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Object getParam() {
        return param;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public DateWheelCallback getCallback() {
        return callback;
    }

    public int getShowFlag() {
        return showFlag;
    }
}

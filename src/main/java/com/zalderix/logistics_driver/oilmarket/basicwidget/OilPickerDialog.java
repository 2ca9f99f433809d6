/*
 * Shows a list of choices from the given adapter, with a title and confirm and cancel buttons. The
 * constructor only stores the options, and onCreate applies them when the dialog is first created.
 * Tapping a row asks the adapter to change that row's selection. Confirm calls onConfirm and
 * leaves the dialog open. Cancel calls onCancel and then dismisses. Gravity is set to CENTER in
 * the constructor, so the window is sized to three quarters of the screen width and three fifths
 * of its height unless gravity is changed to BOTTOM before onCreate runs.
 */
package com.zalderix.logistics_driver.oilmarket.basicwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zalderix.logistics_driver.R;

import app.map.DisplayUtils;
import com.zalderix.logistics_driver.oilmarket.util.OilScreenUtils;

import com.zalderix.logistics_driver.oilmarket.adapter.MySingleListAdapter;

/**
 * Dialog that lists choices from a MySingleListAdapter and has confirm and cancel buttons. The
 * listener must be non-null because both buttons call it without a check.
 */
public class OilPickerDialog extends Dialog {

    private MySingleListAdapter adapter;
    private Context context;
    private View contentView;
    private boolean cancelable;
    private boolean canceledOnTouchOutside;
    /**
     * Package-visible and fixed to CENTER by the constructor; onCreate reads it to choose between
     * full-width bottom sizing and a fractional centered size.
     */
    int gravity;
    private OnPickerButtonListener listener;
    private String title;

    public OilPickerDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside, MySingleListAdapter adapter, final OnPickerButtonListener listener, String title) {
        super(context, R.style.oilSingleDialog);
        this.adapter = adapter;
        this.context = context;
        this.contentView = contentView;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.gravity = Gravity.CENTER;
        this.listener = listener;
        this.title = title;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_oil_picker, null);
        setContentView(view);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        ListView lv = view.findViewById(R.id.lv_oil_type_picker);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        lv.setAdapter(adapter);

        // A blank or null title falls back to the default prompt text.
        tvTitle.setText(DisplayUtils.isBlank(title) ? "请选择" : title);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection state lives in the adapter; the dialog keeps no selected index of its
                // own.
                adapter.changeSelectState(position);
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss the dialog, so the listener has to close it if needed.
                listener.onConfirm();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, and then the dialog closes.
                listener.onCancel();
                OilPickerDialog.this.dismiss();
            }
        });

        // These flags come from the constructor and only take effect here, once the dialog is
        // created.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setGravity(gravity);
        // BOTTOM makes the window span the full width and wrap its content height.
        if (gravity == Gravity.BOTTOM) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        } else {
            // Integer division happens before the multiplication. On a 1080 by 1920 screen this
            // gives 1080/4*3 = 810 by 1920/5*3 = 1152, and any remainder from the division is
            // dropped.
            window.setLayout(OilScreenUtils.getScreenWidth(context) / 4 * 3,
                    OilScreenUtils.getScreenHeight(context) / 5 * 3);
        }

    }

    public interface OnPickerButtonListener {
        public void onConfirm();

        public void onCancel();
    }
}

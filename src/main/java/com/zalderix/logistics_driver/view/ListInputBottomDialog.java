/*
 * Shows a titled bottom dialog that lists label/value pairs, one row per label, each with an input
 * box that can be disabled. onCreate creates the inflater, inflates and binds the layout, then
 * addInputRows builds the rows inside the bound container. This order matters because addInputRows
 * uses the inflater and all three bound views. Both buttons go through onClick to the inherited
 * listener, which is created on first click if none was set.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import aspect.SingleClick;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.view.BaseDialog2.DismissListener;

/**
 * 界面：
 * 标题
 * 定制个输入配置
 */
public class ListInputBottomDialog extends BottomDialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_content)
    LinearLayout gvContent;
    private LayoutInflater inflater;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    /**
     * 数据名(标签)
     */
    private String[] labels;

    /**
     * 数据值
     */
    private String[] values;

    private String title;
    /**
     * 是否可编辑
     */
    private boolean editable;

    /**
     * labels and values are parallel arrays: row i shows labels[i] and values[i]. values must be
     * at least as long as labels, or the row loop throws ArrayIndexOutOfBoundsException; extra
     * values are ignored.
     */
    public ListInputBottomDialog(Context context, String title, String[] labels, String[] values, boolean editable) {
        super(context);
        this.title = title;
        this.labels = labels;
        this.values = values;
        this.editable = editable;
    }

    private void addInputRows() {
        //初始化输入框的好，需要监听滚动事件然后隐藏输入法
        svContent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The listener sits on the view tree's observer, so a scroll change reported
                // anywhere in that tree, not only in svContent, hides the keyboard.
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(svContent.getWindowToken(), 0);
            }
        });
        tvTitle.setText(title);
        View view;
        TextView tvLabel;
        EditText etValue;
        // Example: with labels {a, b, c}, three rows are added in that order, and the container
        // grows downward inside the scroll view.
        for (int i = 0, size = labels.length; i < size; i++) {
            // Inflating against gvContent without attaching gives each row the container's layout
            // params; addView then attaches the row.
            view = inflater.inflate(R.layout.lst_item_input, gvContent, false);
            tvLabel = view.findViewById(R.id.tv_label);
            tvLabel.setText(labels[i]);
            tvLabel.setEnabled(editable);
            etValue = view.findViewById(R.id.et_value);
            etValue.setText(values[i]);
            // Disabling puts both the label and the value box in their disabled state, so a
            // non-editable dialog also shows its labels as disabled.
            etValue.setEnabled(editable);
            gvContent.addView(view);
        }
    }

    @SingleClick
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        if (listener == null) {
            listener = new DismissListener(this);
        }
        switch (view.getId()) {
            case R.id.btn_cancel:
                listener.onCancel();
                break;
            case R.id.btn_confirm:
                listener.onConfirm();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Kept in a field because addInputRows reuses it for every row.
        inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dlg_bottom_spinner_input, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        addInputRows();
    }
}

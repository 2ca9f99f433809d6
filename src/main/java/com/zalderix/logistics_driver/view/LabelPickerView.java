/*
 * Shows a label on the left and a selectable text on the right, inflated from layout_label_pick
 * and bound through ButterKnife. initView applies the XML attributes: the label text with an
 * optional icon, the value, the hint, the maximum length, and whether the value aligns left or
 * right. Callers then set the value text with setRightText and a click handler with
 * setSelectAction.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.map.DisplayUtils;
import com.zalderix.logistics_driver.R;

public class LabelPickerView extends FrameLayout {

    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    /**
     * Gravity used for non-empty values. It is fixed in initView and always includes
     * CENTER_VERTICAL.
     */
    private int rightGravity;

    public LabelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public LabelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public LabelPickerView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_label_pick, this);
        ButterKnife.bind(this);
        if (attrs == null) {
            // Views created in code default to right alignment.
            rightGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            tvSelect.setGravity(rightGravity);
            return;
        }

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LabelPickerView, defStyleAttr, 0);
        CharSequence label = a.getText(R.styleable.LabelPickerView_LabelPickerView_title);
        CharSequence hint = a.getText(R.styleable.LabelPickerView_LabelPickerView_hint);
        CharSequence value = a.getText(R.styleable.LabelPickerView_LabelPickerView_value);
        int gravity = a.getInteger(R.styleable.LabelPickerView_LabelPickerView_gravity, 0);
        // -1 means no limit, so in that case no length filter is installed.
        int maxLength = a.getInteger(R.styleable.LabelPickerView_LabelPickerView_maxLength, -1);
        boolean isShow = a.getBoolean(R.styleable.LabelPickerView_LabelPickerView_icon, true);
        a.recycle();

        // The icon flag defaults to true, so labels from XML show the icon unless the attribute
        // turns it off.
        setLabel(label == null ? null : label.toString(), isShow);
        if (-1 != maxLength) {
            tvSelect.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        tvSelect.setText(value);
        if (!TextUtils.isEmpty(hint)) {
            tvSelect.setHint(hint);
        }
        rightGravity = Gravity.CENTER_VERTICAL;
        // Only the value 1 selects left alignment; 0 and any other value fall back to right.
        switch (gravity) {
            case 1:
                rightGravity |= Gravity.LEFT; //left
                break;
            case 0:
            default:
                rightGravity |= Gravity.RIGHT; // right
                break;
        }
        tvSelect.setGravity(rightGravity);
    }

    public TextView getTvSelect() {
        return this.tvSelect;
    }

    public void setRightText(CharSequence text) {
        // Empty text always uses right alignment, whatever gravity was configured.
        if (!TextUtils.isEmpty(text)) {
            tvSelect.setGravity(rightGravity);
        } else {
            tvSelect.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        tvSelect.setText(text);
    }

    public void setSelectAction(OnClickListener listener) {
        // The select text takes this view's id, so a listener shared by several pickers can tell
        // them apart by the id of the clicked view.
        tvSelect.setId(getId());
        tvSelect.setOnClickListener(listener);
    }

    public void setLabel(String label, boolean isShow) {
        // An empty or null label leaves the current text and icon untouched.
        if (TextUtils.isEmpty(label)) {
            return;
        }
        tvLabel.setText(label);
        if (isShow) {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.ic_attach);
            // setCompoundDrawables draws with the bounds already set, so the bounds are sized to
            // the drawable's intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tvLabel.setCompoundDrawablePadding(DisplayUtils.dpToPx(getContext(), 4f));
            tvLabel.setCompoundDrawables(null, null, drawable, null);
        }
    }

}

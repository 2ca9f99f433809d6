/*
 * Inflates a header layout into this LinearLayout and binds the date TextView that setText fills.
 * Because onTouchEvent returns true, touches that reach this header are consumed here rather than
 * passed to its parent.
 */
package com.zalderix.logistics_driver.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.logistics_driver.R;

public class QuotationHeadView extends LinearLayout {

	@BindView(R.id.tv_date)
	TextView tvDate;

	public QuotationHeadView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_quotation_head_view, this);
		// The layout is attached to this view, so this view serves as both the target and the
		// source for binding.
		ButterKnife.bind(this, this);
	}

	public void setText(String text) {
		tvDate.setText(text);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	/**
	 * Consumes every touch event.
	 *
	 * @param ev
	 * @return always true
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return true;
	}
}

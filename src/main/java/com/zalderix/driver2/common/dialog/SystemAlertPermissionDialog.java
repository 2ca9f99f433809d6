package com.zalderix.driver2.common.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.zalderix.driver2.R;

/**
 * 获取系统权限.
 */
public class SystemAlertPermissionDialog extends DialogManagerDelegate.SimpleDialogManager {

	/**
	 * Both fields are set by SystemAlertPermissionDialog_ViewBinding and are null after unbind.
	 */
	@BindView(R.id.tv_desc)
	TextView mTv_desc;
	@BindView(R.id.tv_ok)
	TextView mTv_ok;

	@Override
	protected int getLayoutId() {
		throw new AbstractMethodError();
	}
}

/*
 * Dialog with a description and a confirm button that reports a single yes-or-no result to a
 * caller-supplied callback: true on a confirm tap and false on any other dismissal.
 */
package com.zalderix.driver2.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.zalderix.driver2.R;

/**
 * 获取系统权限.
 */
public class SystemAlertPermissionDialog extends DialogManagerDelegate.SimpleDialogManager {

	@BindView(R.id.tv_desc)
	TextView mTv_desc;
	@BindView(R.id.tv_ok)
	TextView mTv_ok;

	/**
	 * Told once per showing: ok is true when the user tapped the confirm button, false when the
	 * dialog went away otherwise.
	 */
	public interface Callback {
		void onClicked(FragmentActivity activity, boolean ok);
	}

	private Callback callback;

	/**
	 * The callback is stored before showing, so it is in place for the confirm tap or the
	 * dismissal.
	 */
	public void show(FragmentActivity activity, Callback callback) {
		this.callback = callback;
		show(activity);
	}

	@Override
	public void onBindData(Context context, View view, Bundle restore, DialogCallbacks.Callback resultCallback) {
		super.onBindData(context, view, restore, resultCallback);
		mTv_ok.setOnClickListener(v -> {
			report(getActivity(), true);
			dismissDialog();
		});
	}

	@Override
	protected void onDismiss(DialogCallbacks fragment, DialogInterface dialog) {
		// The activity is read before the base dismissal handling runs and is then passed on to
		// the callback.
		FragmentActivity activity = fragment.getActivity();
		super.onDismiss(fragment, dialog);
		report(activity, false);
	}

	/**
	 * Takes the callback and clears it before calling it, so a confirm tap that reports true is
	 * not followed by a false from the dismissal it triggers.
	 */
	private void report(FragmentActivity activity, boolean ok) {
		Callback current = callback;
		callback = null;
		if (current != null) {
			current.onClicked(activity, ok);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_sys_alert_permission;
	}
}

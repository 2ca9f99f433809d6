/*
 * Opens the exception-apply screen for the bill's id. From the bill detail activity it starts it
 * for a result with request code 1299; from any other host it starts it plainly. arg2 carries
 * whether the host is the detail activity.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.driver2.business.bill.BillExceptionApplyActivity;
import com.zalderix.driver2.business.bill.TransportBillDetailActivity;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;

public class ExceptionOperator extends BaseBillButtonOperator implements BillButtonOperator {
    @Override
    public void onClick(Context context, int position, BillDataDelegate delegate, ViewHelper2 helper) {
        // getActivity casts the attached page's owner activity, so this needs attach to have run
        // first.
        if (getActivity() instanceof TransportBillDetailActivity) {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillExceptionApplyActivity.class)
                    .putExtra("arg1", delegate.getId())
                    .putExtra("arg2", true)
                    .build()
                    .startActivityForResult(1299);
        } else {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), BillExceptionApplyActivity.class)
                    .putExtra("arg1", delegate.getId())
                    .putExtra("arg2", false)
                    .build()
                    .startActivity();
        }
    }

    @Override
    public String getText() {
        return "异常申请";
    }

}

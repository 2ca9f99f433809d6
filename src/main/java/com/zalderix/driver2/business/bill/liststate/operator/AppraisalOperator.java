/*
 * Opens the appraisal screen for the bill's id. From the bill detail activity it starts it for a
 * result with request code 1297; from any other host it starts it plainly. arg2 carries whether
 * the host is the detail activity.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.driver2.business.bill.AppraisalActivity;
import com.zalderix.driver2.business.bill.TransportBillDetailActivity;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.android.util2.LauncherIntent;

public class AppraisalOperator extends BaseBillButtonOperator implements BillButtonOperator {
    @Override
    public void onClick(Context context, int position, BillDataDelegate delegate, ViewHelper2 helper) {
        // getActivity casts the attached page's owner, so attach must have run before a click.
        if (getActivity() instanceof TransportBillDetailActivity) {
            new LauncherIntent.Builder()
                    .setClass(getActivity(), AppraisalActivity.class)
                    .putExtra("arg1", delegate.getId())
                    .putExtra("arg2", true)
                    .build()
                    .startActivityForResult(1297);
        } else {

            new LauncherIntent.Builder()
                    .setClass(getActivity(), AppraisalActivity.class)
                    .putExtra("arg1", delegate.getId())
                    .putExtra("arg2", false)
                    .build()
                    .startActivity();
        }
    }

    @Override
    public String getText() {
        return "评价";
    }
}

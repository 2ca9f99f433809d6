/*
 * Holds the page given to attach and exposes that page's owning activity. It also posts simple
 * requests through TransportBillUtils. mFinish, set by setFinishOnSuccess, decides which context
 * those requests get.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;
import androidx.fragment.app.FragmentActivity;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.driver2.business.utils.TransportBillUtils;

import java.util.HashMap;

public abstract class BaseBillButtonOperator implements BillButtonOperator {

    protected PageView mAppContext;
    protected boolean mFinish;

    @Override
    public void setFinishOnSuccess(boolean finish) {
        this.mFinish = finish;
    }

    @Override
    public void attach(PageView in) {
        mAppContext = in;
    }

    @Override
    public void detach() {
        // getActivity and postApi dereference the page, so they may only run between attach and
        // detach.
        mAppContext = null;
    }

    public PageView getAppContext() {
        return mAppContext;
    }

    public FragmentActivity getActivity() {
        return (FragmentActivity) mAppContext.getComponentOwner().getActivity();
    }

    public void postApi(String api, HashMap<String, Object> params, String tip) {

        // The activity itself is passed when mFinish is set, otherwise its application context.
        final Context context = mFinish ? getActivity() : getActivity().getApplicationContext();
        TransportBillUtils.postApi(mAppContext, context, api, params, tip);
    }
}

/*
 * Operator for bill states that show no button. The single shared DEFAULT reports not visible,
 * returns null text, and ignores clicks, attach, detach and the finish flag.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;

import com.zalderix.driver2.PageView;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.quabevik.adapter.util.ViewHelper2;

public class GoneOperator implements BillButtonOperator {
    public static final GoneOperator DEFAULT = new GoneOperator();

    /**
     * The private constructor makes DEFAULT the only instance, and holding no fields it can serve
     * every row.
     */
    private GoneOperator() {
    }

    @Override
    public boolean visible() {
        // button should not be shown.
        return false;
    }

    @Override
    public void onClick(Context context, int position, BillDataDelegate item, ViewHelper2 helper) {

    }

    @Override
    public String getText() {
        // null text keeps the button gone.
        return null;
    }

    @Override
    public void attach(PageView in) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void setFinishOnSuccess(boolean d) {

    }


}

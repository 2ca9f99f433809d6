package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.AppContext;
import com.quabevik.adapter.util.ViewHelper2;

/**
 * An operation button of a bill item.
 */
public interface BillButtonOperator {

    /**
     * return the text of button
     * @return the text
     */
    String getText();

    /**
     * return if this button is visible.
     * @return true if visible
     */
    default boolean visible(){
        // The default keeps the button shown. An operator overrides this to hide itself.
        return true;
    }
    /**
     * call when button is clicked.
     */
    void onClick(Context context, int selectPosition, BillDataDelegate item, ViewHelper2 helper);

    /**
     * call on bind view
     */
    void attach(AppContext context);

    /**
     * call on un-bind view
     */
    void detach();
    /**
     * set if finish page after success.
     * @param finishOnSuccess true is finish page.
     */
    void setFinishOnSuccess(boolean finishOnSuccess);
    /**
     * the delegate data of current button
     */
    public interface BillDataDelegate {
        /**
         * Bill fields a button can read when clicked. Operators receive this instead of the list
         * item itself. getOrderState is an int code, while the id, bill number and codes are
         * strings.
         */
        String getId();

        String getPayType();

        int getOrderState();

        String getBillNo();

        String getSortNumber();

        boolean canAppraisal();

        boolean isPygtLocation();

        boolean showJoin();

        String getAddressMap();

        String getJoinApi();

        String getUnloadAddress();

        String getTransportUnit();

        String getReceiveCode();

        String getSendCode();

        boolean isOffline();
    }
}

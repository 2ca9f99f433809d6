package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.PageView;
import com.quabevik.adapter.util.ViewHelper2;

/**
 * An operation button of a bill item. It is also a {@link BillOperation}, the same button under
 * the names the three-button rows use: title, visibility, click with the row's info, host and
 * finish flag map onto the members below.
 */
public interface BillButtonOperator extends BillOperation {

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
    void attach(PageView context);

    /**
     * call on un-bind view
     */
    void detach();
    /**
     * set if finish page after success.
     * @param finishOnSuccess true is finish page.
     */
    void setFinishOnSuccess(boolean finishOnSuccess);

    @Override
    default String getTitle() {
        return getText();
    }

    @Override
    default boolean isVisible() {
        return visible();
    }

    /**
     * A click on the row's button. The row's info must also be a {@link BillDataDelegate}, as the
     * list and detail bills are.
     */
    @Override
    default void bindItem(Context context, int position, BillItemInfo info, ViewHelper2 helper) {
        onClick(context, position, (BillDataDelegate) info, helper);
    }

    @Override
    default void setHost(PageView host) {
        attach(host);
    }

    /**
     * Set by the detail page, where a finished action closes the page.
     */
    @Override
    default void setChecked(boolean checked) {
        setFinishOnSuccess(checked);
    }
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

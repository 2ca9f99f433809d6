/*
 * Describes one action button on a bill row: its title and visibility, how it binds itself for a
 * given sub-item, the page host it works in and a checked flag. The nested BillItemInfo lists the
 * item data an operation may read, such as states, identifiers, addresses and the flags that
 * decide whether join, unload, exception-apply and SDK upload apply.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.content.Context;

import com.zalderix.driver2.PageView;
import com.quabevik.adapter.util.ViewHelper2;

public interface BillOperation {
    String getTitle();
    /**
     * Visibility is reported by the operation itself; callers shown here only pass operations
     * through and do not check it.
     */
    boolean isVisible();
    /**
     * 绑定子item。
     *
     * @param context the context
     * @param position the position
     * @param info the bill item info
     * @param helper the view helper
     */
    void bindItem(Context context, int position, BillItemInfo info, ViewHelper2 helper);

    /**
     * BaseListStatePerformer keeps its own host and passes it when binding actions; an operation
     * receives its host only through this method.
     */
    void setHost(PageView host);

    void setChecked(boolean checked);

    /**
     * Read by the list performers and the manager; showJoin, canAppraisal, showUnload,
     * showExceptionApply and the two states feed TransportBillStatusHelper.createStatePerformers.
     */
    interface BillItemInfo {

        int getOriginState();

        int getOrderState();

        String getTransportUnit();

        boolean canAppraisal();

        String getId();

        boolean isPygtLocation();

        String getAddressMap();
        
        String getSortNumber();
        String getUnloadAddress();
        String getBillNo();

        String getBillContractCarNo();

        String getJoinApi();

        boolean showJoin();

        boolean showUnload();

        boolean showExceptionApply();

        boolean uploadSdk();

    }

}

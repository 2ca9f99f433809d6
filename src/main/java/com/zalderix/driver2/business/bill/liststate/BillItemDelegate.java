/*
 * Describes one sub-item of a transport bill as the list performers read it: addresses, brand,
 * owner, freight, pay type, label, times, return images and rejection text, on top of the flags
 * and identifiers from BillOperation.BillItemInfo.
 */
package com.zalderix.driver2.business.bill.liststate;

import android.os.Parcelable;

import java.util.List;

public interface BillItemDelegate extends Parcelable, BillOperation.BillItemInfo {

    @Override
    int getOrderState();

    int getWaybillOrderStatus();

    @Override
    String getTransportUnit();

    @Override
    boolean canAppraisal();

    @Override
    String getId();

    String getSendAddress();

    String getReceiveAddress();

    String getSourceBrand();

    List<String> getReturnImages();

    List<String> getReturnImageKeys();

    String getWaybillOrderNo();

    String getWaybillCompleteTime();

    String getUnit();

    String getFreight();

    String getFreightDesc();

    String getPayType();

    String getLabel();

    String getWaybillOrderTime();

    String getActualAmount();

    String getSourceOwner();

    /**
     * 即装货时间
     */
    String getWaybillLoadTime();

    String getRejectCause();
    String getRejectionDesc();
}

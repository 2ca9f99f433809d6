/*
 * Contract for a waybill's detail data, extending BillOperation.BillItemInfo and redeclaring
 * getBillContractCarNo and uploadSdk from it. Besides getters it has setters only for the
 * exception type and the order status. getBillTimes returns nothing and instead fills the two
 * lists the caller passes in, so both must be non-null and mutable.
 */
package com.zalderix.driver2.business.bill.bean;

import com.zalderix.driver2.business.bill.liststate.BillOperation;

import java.util.List;

/**
 * 运单详情
 */

public interface IBillDetailData extends BillOperation.BillItemInfo {

    //区域名，省市县
    String getSendAddr();
    String getReceiveAddr();

    //联系人，姓名
    String getSendContractName();
    String getReceiveContractName();

    //联系人，手机
    String getSendContractPhone();
    String getReceiveContractPhone();

    //运单联系人：姓名、手机、车牌
    String getBillContractName();
    String getBillContractPhone();
    @Override
    String getBillContractCarNo();

    String getRefuseCause();

    List<String> getReturnImages();

    String getDestination();


    void setExceptionType(String exceptionType);

    String getExceptionTypeStr();

    String getExceptionCause();

    int getWaybillOrderStatus();

    /**
     * The interface places no range on the int status.
     */
    void setWaybillOrderStatus(int waybillOrderStatus);

    //运费安排
    String getFreightArrange();
    String getFreightOtherArrange();
    String getFreightUnitPrice();
    String getFreightUnit();
    String getFreightDesc();

    String getDistance();

    String getSourceBrand();

    String getOrigin();

    String getEndAddr();

    String getStartAddr();

    /**
     * 结算数据
     */
    SettleData getSettleInfo();

    /**
     * 订单的“流转时间集合”
     */
    void getBillTimes(List<String> startTimes, List<String> endTimes);

    @Override
    boolean uploadSdk();

    String getBillOrderId();
}

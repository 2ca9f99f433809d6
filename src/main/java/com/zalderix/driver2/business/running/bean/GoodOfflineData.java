package com.zalderix.driver2.business.running.bean;

import com.zalderix.driver2.business.running.part.OrderInfo;

/**
 * Describes one goods order as an OrderInfo, using a flat set of fields for the contacts, brand,
 * freight and oil settings, plus three nested records: SendCarInfo, SourceInfo and SettleInfo.
 * Several OrderInfo getters return no field of their own and instead read through to one of those
 * records. Each of these delegating getters checks its record for null and returns null when it is
 * absent, so a partly filled order can still be shown without exceptions. The class has no
 * parcelling code; all of its state is set through the setters.
 */
public class GoodOfflineData implements OrderInfo {
    private String id;

    /**
     * A primitive flag, so it reads false until setEnrolled(true) is called.
     */
    private boolean enrolled;

    /**
     * 发货人信息
     */
    private String sendInfo;

    /**
     * 厂家名称
     */
    private String sourceBrand;

    /**
     * 接货人信息
     */
    private String receiveInfo;

    /**
     * These three records may each be null; every OrderInfo getter that reads through them guards
     * against null and returns null instead.
     */
    private SendCarInfo sendCarInfo;
    private SourceInfo sourceInfo;

    /**
     * 结算信息
     */
    private SettleInfo settleInfo;

    //发送货方
    private String sendCounty;
    private String sendProvinceCity;
    private String sendName;
    private String sendPhone;

    //收货方
    private String receiveCounty;
    private String receiveProvinceCity;
    private String receiveName;
    private String receivePhone;

    private String oilConfig;
    /**
     * 运费
     */
    private String freight;

    /**
     * 运输单位
     */
    private String transportUnit;
    /**
     * 货源提供方式
     */
    private String sourceSupplyType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    /**
     * Answers OrderInfo straight from this object's own field, unlike the getters further down
     * that read from the nested records.
     */
    @Override
    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    @Override
    public String getOilConfig() {
        return oilConfig;
    }

    public void setOilConfig(String oilConfig) {
        this.oilConfig = oilConfig;
    }


    @Override
    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    @Override
    public String getTransportUnit() {
        return transportUnit;
    }

    public void setTransportUnit(String transportUnit) {
        this.transportUnit = transportUnit;
    }

    public SendCarInfo getSendCarInfo() {
        return sendCarInfo;
    }

    public void setSendCarInfo(SendCarInfo sendCarInfo) {
        this.sendCarInfo = sendCarInfo;
    }

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public void setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
    }

    public SettleInfo getSettleInfo() {
        return settleInfo;
    }

    public void setSettleInfo(SettleInfo settleInfo) {
        this.settleInfo = settleInfo;
    }

    @Override
    public String getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(String sendInfo) {
        this.sendInfo = sendInfo;
    }

    @Override
    public String getReceiveInfo() {
        return receiveInfo;
    }

    public void setReceiveInfo(String receiveInfo) {
        this.receiveInfo = receiveInfo;
    }

    public String getSendCounty() {
        return sendCounty;
    }

    public void setSendCounty(String sendCounty) {
        this.sendCounty = sendCounty;
    }

    public String getSendProvinceCity() {
        return sendProvinceCity;
    }

    public void setSendProvinceCity(String sendProvinceCity) {
        this.sendProvinceCity = sendProvinceCity;
    }

    @Override
    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    @Override
    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getReceiveCounty() {
        return receiveCounty;
    }

    public void setReceiveCounty(String receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public String getReceiveProvinceCity() {
        return receiveProvinceCity;
    }

    public void setReceiveProvinceCity(String receiveProvinceCity) {
        this.receiveProvinceCity = receiveProvinceCity;
    }

    @Override
    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    @Override
    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getSourceSupplyType() {
        return sourceSupplyType;
    }

    public void setSourceSupplyType(String sourceSupplyType) {
        this.sourceSupplyType = sourceSupplyType;
    }

    /**
     * Goes through getSendCarInfo() rather than the field, so an override of that getter in a
     * subclass is honoured; with no SendCarInfo set, the result is null.
     */
    @Override
    public String getSettleNo() {
        return getSendCarInfo() != null ? getSendCarInfo().getSettleNo() : null;
    }

    @Override
    public String getSendTime() {
        return getSendCarInfo() != null ? getSendCarInfo().getSendTime() : null;
    }

    @Override
    public String getSendAmount() {
        return getSendCarInfo() != null ? getSendCarInfo().getSendAmount() : null;
    }

    /**
     * The order amount is not stored on this object: it comes from SourceInfo, so setting a
     * SourceInfo with amount "20" makes this return "20", and a null SourceInfo makes it return
     * null.
     */
    @Override
    public String getAmount() {
        return getSourceInfo() != null ? getSourceInfo().getAmount() : null;
    }

    @Override
    public String getContactMan() {
        return getSourceInfo() != null ? getSourceInfo().getContactMan() : null;
    }

    @Override
    public String getContactPhone() {
        return getSourceInfo() != null ? getSourceInfo().getContactPhone() : null;
    }

    @Override
    public String getFindCarInfo() {
        return getSourceInfo() != null ? getSourceInfo().getFindCarInfo() : null;
    }

    @Override
    public String getDue() {
        return getSourceInfo() != null ? getSourceInfo().getDue() : null;
    }


    /**
     * getAcceptAmount and the getters after it all read from SettleInfo, so a single missing
     * SettleInfo makes every one of them return null together.
     */
    @Override
    public String getAcceptAmount() {
        return getSettleInfo() != null ? getSettleInfo().getAcceptAmount() : null;
    }


    @Override
    public String getBankNum() {
        return getSettleInfo() != null ? getSettleInfo().getBankNum() : null;
    }

    /**
     * The pay type comes from SettleInfo; unlike GoodDetailData, this class has no pay-type field
     * of its own.
     */
    @Override
    public String getPayType() {
        return getSettleInfo() != null ? getSettleInfo().getPayType() : null;
    }

    @Override
    public String getSettleFee() {
        return getSettleInfo() != null ? getSettleInfo().getSettleFee() : null;
    }

    @Override
    public String getLossFee() {
        return getSettleInfo() != null ? getSettleInfo().getLossFee() : null;
    }

    @Override
    public String getHasLoss() {
        return getSettleInfo() != null ? getSettleInfo().getHasLoss() : null;
    }

    @Override
    public String getMsgFee() {
        return getSettleInfo() != null ? getSettleInfo().getMsgFee() : null;
    }

    @Override
    public String getAccountName() {
        return getSettleInfo() != null ? getSettleInfo().getAccountName() : null;
    }

}

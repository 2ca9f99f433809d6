/*
 * Holds one settlement's detail: waybill number, shipper, goods, status, unit, fee, send time,
 * loaded weight and both addresses in four parts, plus a SettleBean with the settlement figures.
 * UserBean, SaddrBean and RaddrBean are its own nested types, not ResSettle's, so the list row's
 * beans can't be reused here. settle has only a getter and stays null until filled, so a caller
 * must check it before reading any figure. Unset fields keep Java defaults: null for text and
 * objects, 0 for status and goodsUnit.
 */
package com.zalderix.logistics_driver.entity;

/**
 * A settlement's detail: the waybill, both addresses and, once settled, the settlement figures.
 */
public class ResSettleDetail extends ResBase {

    /**
     * Waybill number as text; null when unset.
     */
    private String settleNo;

    /**
     * Null until set; check before reading the shipper's name or photo.
     */
    private UserBean user;

    /**
     * Goods name.
     */
    private String sourceBrand;

    /**
     * 0 in transit, 1 waiting for settlement, 2 settled, 3 expired.
     */
    private int status;

    /**
     * Transport unit code, looked up by TransportUnitNameLookup.
     */
    private int goodsUnit;

    /**
     * Fee as text; parse before any arithmetic.
     */
    private String shipFee;

    /**
     * Loading address.
     */
    private SaddrBean saddr;

    /**
     * Unloading address.
     */
    private RaddrBean raddr;

    /**
     * Milliseconds, as a string.
     */
    private String sendTime;

    /**
     * Loaded weight.
     */
    private String sendAmount;

    /**
     * Present once settled.
     */
    private SettleBean settle;

    public String getSettleNo() {
        return settleNo;
    }

    public void setSettleNo(String settleNo) {
        this.settleNo = settleNo;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    /**
     * Returns 0, read as in transit, when the status was never set.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns 0 when the unit code was never set.
     */
    public int getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(int goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getShipFee() {
        return shipFee;
    }

    public void setShipFee(String shipFee) {
        this.shipFee = shipFee;
    }

    public SaddrBean getSaddr() {
        return saddr;
    }

    public void setSaddr(SaddrBean saddr) {
        this.saddr = saddr;
    }

    public RaddrBean getRaddr() {
        return raddr;
    }

    public void setRaddr(RaddrBean raddr) {
        this.raddr = raddr;
    }

    /**
     * Milliseconds kept as text must be parsed into a long before use as a time; for example
     * "1500" becomes 1500L, 1.5 seconds.
     */
    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Loaded weight as text; SettleBean.acceptAmount holds the unloaded weight for comparison once
     * settled.
     */
    public String getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(String sendAmount) {
        this.sendAmount = sendAmount;
    }

    /**
     * Returns null before the settlement exists; there is no setter, so only the object's own
     * filling sets it.
     */
    public SettleBean getSettle() {
        return settle;
    }

    /**
     * The shipper.
     */
    public static class UserBean {

        private String photo;

        private String companyName;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * Loading address.
     */
    public static class SaddrBean {

        private String province;

        private String city;

        /**
         * area and detail extend ResSettle's two-part place to four parts, broadest first.
         */
        private String area;

        private String detail;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Unloading address.
     */
    public static class RaddrBean {

        /**
         * Unloading place in the same four parts as SaddrBean.
         */
        private String province;

        private String city;

        private String area;

        private String detail;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Settlement figures. payType 0 is paid to the wallet, else to the bank card named by payName/bankNum.
     */
    public static class SettleBean {

        /**
         * Unloaded weight.
         */
        private String acceptAmount;

        /**
         * Read through isIsLoss(); there is no setter, and it is false when unset.
         */
        private boolean isLoss;

        /**
         * Loss amount as text; parse before arithmetic.
         */
        private String lossFee;

        /**
         * Information fee.
         */
        private String msgFee;

        /**
         * Final settled amount as text.
         */
        private String settleFee;

        /**
         * Defaults to 0, so a SettleBean whose payType was never set reads as paid to the wallet.
         */
        private int payType;

        /**
         * Used only when payType is not 0; payName has a getter but no setter.
         */
        private String payName;

        private String bankNum;

        public String getAcceptAmount() {
            return acceptAmount;
        }

        public void setAcceptAmount(String acceptAmount) {
            this.acceptAmount = acceptAmount;
        }

        public boolean isIsLoss() {
            return isLoss;
        }

        public String getLossFee() {
            return lossFee;
        }

        public void setLossFee(String lossFee) {
            this.lossFee = lossFee;
        }

        public String getMsgFee() {
            return msgFee;
        }

        public void setMsgFee(String msgFee) {
            this.msgFee = msgFee;
        }

        public String getSettleFee() {
            return settleFee;
        }

        public void setSettleFee(String settleFee) {
            this.settleFee = settleFee;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayName() {
            return payName;
        }

        /**
         * Card number as text, so leading zeros are kept.
         */
        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }
    }
}

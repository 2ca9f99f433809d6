/*
 * Models one group in the wallet bill list: a createTime plus the bills under it, each a
 * WalletBillDTOBean. The MONEY_* constants are String codes for bill kinds, so compare them with
 * equals rather than ==. Each bill also carries a showLine display flag that starts true, and two
 * time strings of different precision.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 仅用作列表用的 如需明细详情 请在接口调用 详情接口
 */
public class ResBill extends ResBase implements Serializable {
    /**
     * 运费
     */
    public static final String MONEY_FARE = "1";
    /**
     * 提现
     */
    public static final String MONEY_DRAW = "4";
    /**
     * 充值
     */
    public static final String MONEY_TOPUP = "3";
    /**
     * 消费
     */
    public static final String MONEY_CONSUME = "5";

    private String createTime;
    /**
     * Starts null until set, so code that iterates it must handle both null and an empty list.
     */
    private List<WalletBillDTOBean> walletBillDTO;

    public String getCreateTime() {
        return createTime;
    }

    public List<WalletBillDTOBean> getWalletBillDTO() {
        return walletBillDTO;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setWalletBillDTO(List<WalletBillDTOBean> walletBillDTO) {
        this.walletBillDTO = walletBillDTO;
    }

    /**
     * One bill row. Amount, status and type are all strings, so any arithmetic or ordering on them
     * happens in the caller after parsing.
     */
    public static class WalletBillDTOBean implements Serializable {

        private String billStatus;
        private String createTime;
        private String id;
        private String money;
        private String monthDayTime;
        private String serialNo;
        private String userId;
        private String walletBillType;

        /**
         * Returns true for every newly built bean unless setShowLine(false) has been called.
         */
        public boolean isShowLine() {
            return showLine;
        }

        public void setShowLine(boolean showLine) {
            this.showLine = showLine;
        }

        /**
         * Initialised to true, so a bean built through its constructor shows the line by default,
         * while the other fields start null.
         */
        private boolean showLine=true;
        private String orderTime;  //运费订单时间yyyy-MM-dd
        /**
         * Month precision only, so two bills from the same month share one filterTime while their
         * orderTime values keep the day.
         */
        private String filterTime;  //显示时间 yyyy-MM

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getFilterTime() {
            return filterTime;
        }

        public void setFilterTime(String filterTime) {
            this.filterTime = filterTime;
        }
        public String getBillStatus() {
            return billStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public String getMonthDayTime() {
            return monthDayTime;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getWalletBillType() {
            return walletBillType;
        }

        public void setBillStatus(String billStatus) {
            this.billStatus = billStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setMonthDayTime(String monthDayTime) {
            this.monthDayTime = monthDayTime;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWalletBillType(String walletBillType) {
            this.walletBillType = walletBillType;
        }
    }
}

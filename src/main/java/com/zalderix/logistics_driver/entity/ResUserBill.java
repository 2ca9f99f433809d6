/*
 * Describes one month of wallet bills: a month label plus a list of WalletBillDTOBean rows, each
 * holding display strings for amount, status, type and times. The string constants give the codes
 * for amount colour, failed bill status, bill-type filters and the detail-jump flag, so every code
 * stays text rather than a number. It extends ResBase and implements Serializable. The nested bean
 * is Serializable too, so a month's list of rows can be serialized along with it.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包 - 账单导航页
 */
public class ResUserBill extends ResBase implements Serializable {

    // 金额颜色
    public static final String COLOR_BLACK = "0";
    /**
     * The codes are strings, so callers compare them with equals rather than ==. The same "0" and
     * "1" recur in other constant groups below, so a value only has meaning within its own group.
     */
    public static final String COLOR_RED = "1";
    // 状态
    public static final String STATUS_BILL_FAILED = "1"; // 账单交易失败
    /**
     * Filter codes run from "0" to "5", and "0" means no bill-type restriction.
     */
    public static final String FILTER_ALL = "0"; // 全部
    public static final String FILTER_FREIGHT = "1"; // 运费
    public static final String FILTER_WITHDRAW = "2"; // 提现
    public static final String FILTER_OILS = "3";
    public static final String FILTER_MEMBERSHIP = "4"; // 会员费
    public static final String FILTER_CHASING = "5"; // 追车费
    /**
     * CAN_NOT_JUMP and CAN_JUMP are the two values defined for a row's canDetail field.
     */
    public static final String CAN_NOT_JUMP = "0";
    public static final String CAN_JUMP = "1";
    /**
     * 月份
     */
    private String month;
    /**
     * 钱包交易记录信息
     */
    private List<WalletBillDTOBean> list;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * The accessors are named for WalletBillDTO while the backing field is named list, so mapping
     * by field name and mapping by property name see different keys. The getter returns null until
     * the setter has been called.
     */
    public List<WalletBillDTOBean> getWalletBillDTO() {
        return list;
    }

    public void setWalletBillDTO(List<WalletBillDTOBean> list) {
        this.list = list;
    }

    /**
     * One bill row; every value is kept as a string as received, with no parsing or validation
     * here.
     */
    public static class WalletBillDTOBean implements Serializable {
        /**
         * This is the only field with a default: a new row starts with showLine true and keeps it
         * until setShowLine changes it.
         */
        private boolean showLine = true;
        /**
         * amountVo : 交易金额（加减情况）
         * billStatusName : 账单状态名称
         * bizNo : 使用订单号
         * canDetail : 是否跳转账单详情
         * colour : 金额颜色
         * filterTime : 筛选时间
         * id : 账单id
         * serialNo : 流水号
         * tradingHour : 交易时间
         * transactionTime : 完整交易时间
         * typeName : 账单类型名称
         * typeVoEnum : 账单类型枚举
         */

        private String amountVo;
        private String billStatusName;
        private String bizNo;
        private String canDetail;
        private String colour;
        private String filterTime;
        private String id;
        private String serialNo;
        private String tradingHour;
        private String transactionTime;
        private String typeName;
        private String typeVoEnum;

        public String getAmountVo() {
            return amountVo;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getBizNo() {
            return bizNo;
        }

        public String getCanDetail() {
            return canDetail;
        }

        public String getColour() {
            return colour;
        }

        public String getFilterTime() {
            return filterTime;
        }

        public String getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getTradingHour() {
            return tradingHour;
        }

        public String getTransactionTime() {
            return transactionTime;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeVoEnum() {
            return typeVoEnum;
        }

        public void setAmountVo(String amountVo) {
            this.amountVo = amountVo;
        }

        public void setBillStatusName(String billStatusName) {
            this.billStatusName = billStatusName;
        }

        public void setBizNo(String bizNo) {
            this.bizNo = bizNo;
        }

        public void setCanDetail(String canDetail) {
            this.canDetail = canDetail;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setFilterTime(String filterTime) {
            this.filterTime = filterTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setTradingHour(String tradingHour) {
            this.tradingHour = tradingHour;
        }

        public void setTransactionTime(String transactionTime) {
            this.transactionTime = transactionTime;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeVoEnum(String typeVoEnum) {
            this.typeVoEnum = typeVoEnum;
        }

        public boolean isShowLine() {
            return showLine;
        }

        public void setShowLine(boolean showLine) {
            this.showLine = showLine;
        }

    }
}

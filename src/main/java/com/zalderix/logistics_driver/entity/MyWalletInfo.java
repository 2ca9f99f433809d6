/*
 * Holds a wallet summary: a bank count plus a list of per-account entries. The outer class is a
 * plain holder that is not Serializable, while each WalletInfoDTO is, so a single entry can be
 * serialized without the wrapper. Money amounts stay as unparsed strings, so any arithmetic is
 * left to the caller.
 */
package com.zalderix.logistics_driver.entity;

import java.io.Serializable;
import java.util.List;

public class MyWalletInfo {

    /**
     * Stored on its own; nothing here checks it against the list size or against the bankSum held
     * by each entry.
     */
    private int bankSum;
    private List<WalletInfoDTO> walletInfoDTOList;

    public int getBankSum() {
        return bankSum;
    }

    public List<WalletInfoDTO> getWalletInfoDTOList() {
        return walletInfoDTOList;
    }

    public void setBankSum(int bankSum) {
        this.bankSum = bankSum;
    }

    public void setWalletInfoDTOList(List<WalletInfoDTO> walletInfoDTOList) {
        this.walletInfoDTOList = walletInfoDTOList;
    }
    /**
     * One account entry; its own bankSum field is separate from the outer one and may differ from
     * it.
     */
    public static class WalletInfoDTO implements Serializable {

        private String allMoney;
        private String bankCard;
        private String bankName;
        private int bankSum;
        private String bankType;
        private String bankUserName;
        private String consumptionMoney;
        private String currentMoney;
        private String userId;

        /**
         * Delegates to Object, so two entries are equal only when they are the same instance; list
         * lookups such as contains or indexOf therefore compare by reference, not by bankCard.
         */
        @Override
        public boolean equals(Object obj) {
            return super.equals(obj);
        }

        public String getAllMoney() {
            return allMoney;
        }

        public String getBankCard() {
            return bankCard;
        }

        public String getBankName() {
            return bankName;
        }

        public int getBankSum() {
            return bankSum;
        }

        public String getBankType() {
            return bankType;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getConsumptionMoney() {
            return consumptionMoney;
        }

        public String getCurrentMoney() {
            return currentMoney;
        }

        public String getUserId() {
            return userId;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankSum(int bankSum) {
            this.bankSum = bankSum;
        }

        public void setBankType(String bankType) {
            this.bankType = bankType;
        }

        public void setBankUserName(String bankUserName) {
            this.bankUserName = bankUserName;
        }

        public void setConsumptionMoney(String consumptionMoney) {
            this.consumptionMoney = consumptionMoney;
        }

        public void setCurrentMoney(String currentMoney) {
            this.currentMoney = currentMoney;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Prints only bankCard, bankName and bankType, e.g. WalletInfoDTO{bankCard='A',
         * bankName='B', bankType='C'}; amounts, holder name and userId are left out.
         */
        @Override
        public String toString() {
            return "WalletInfoDTO{" +
                    "bankCard='" + bankCard + '\'' +
                    ", bankName='" + bankName + '\'' +
                    ", bankType='" + bankType +"\'"+
                    '}';
        }
    }
}

/*
 * Holds either an online detail record or an offline record for one goods entry, and answers
 * display and request questions from whichever one is set, preferring the detail record whenever
 * it is non-null. setDetail or setOffline must run before the getters. Every getter except
 * getOwnerName and getLabel falls back to the offline record without a null check, so with neither
 * record set they throw NullPointerException. buildRobInfo returns null in that case, and those
 * two getters return "". The online flag is overwritten by whichever setter ran last and is used
 * only in the share link.
 */
package com.zalderix.driver2.business.running;

import com.zalderix.driver2.business.running.bean.GoodDetailData;
import com.zalderix.driver2.business.running.bean.GoodOfflineData;
import com.zalderix.driver2.business.running.bean.RobInfo;
import com.zalderix.driver2.utils.AmountFormatter;
import com.zalderix.logistics_driver.common.WebUrls;

public class GoodRobHelper {

    private GoodDetailData detailData;
    private GoodOfflineData offlineData;
    /**
     * Written by both setters, so it reflects the last call and not necessarily the record being
     * read.
     */
    private boolean online;

    /**
     * Does not clear offlineData. If both records are set, every getter reads the detail record.
     */
    public void setDetail(GoodDetailData detailData, boolean online) {
        this.detailData = detailData;
        this.online = online;
    }

    public void setOffline(GoodOfflineData offlineData, boolean online) {
        this.offlineData = offlineData;
        this.online = online;
    }

    public boolean hasDetail() {
        return detailData != null;
    }

    public boolean hasOffline() {
        return offlineData != null;
    }

    public String getId() {
        return detailData != null ? detailData.getId() : offlineData.getId();
    }

    public String getFreight() {
        return detailData != null ? detailData.getFreight() : offlineData.getFreight();
    }

    public String getShareUrl() {
        // Example: with id "A1", online true and a clock of 1000 ms, this yields shareGoodsUrl +
        // "?id=A1&online=1&t=1000". The timestamp makes each generated link different.
        return WebUrls.shareGoodsUrl + "?id=" + getId() + "&online=" + (online ? 1 : 0) + "&t=" + System.currentTimeMillis();
    }

    public String getSendAddress() {
        // The two parts are joined with no separator, so "P" and "C" give "PC". A null part
        // appears as the text "null" through string concatenation.
        return detailData != null ? detailData.getSendProvinceCity() + detailData.getSendCounty() : offlineData.getSendProvinceCity() + offlineData.getSendCounty();
    }

    public String getReceiveAddress() {
        return detailData != null ? detailData.getReceiveProvinceCity() + detailData.getReceiveCounty() : offlineData.getReceiveProvinceCity() + offlineData.getReceiveCounty();
    }

    public String getTransportUnit() {
        return detailData != null ? detailData.getTransportUnit() : offlineData.getTransportUnit();
    }

    /**
     * The detail branch copies more fields than the offline branch. From an offline record,
     * description, amount, supply type, car spec, oil rule and oil rates stay at RobInfo's
     * defaults.
     */
    public RobInfo buildRobInfo() {
        RobInfo robInfo = new RobInfo();
        if (detailData != null) {
            robInfo.setStartAddr(detailData.getSendAddress());
            robInfo.setEndAddr(detailData.getReceiveAddress());
            robInfo.setBrand(detailData.getSourceBrand());
            robInfo.setDesc(detailData.getSourceDescribe());
            robInfo.setFreight(detailData.getFreight());
            robInfo.setTransportUnit(detailData.getTransportUnit());
            robInfo.setTotalAmount(detailData.getLeftAmount());
            robInfo.setId(detailData.getId());
            robInfo.setSourceSupplyType(detailData.getSourceSupplyType());
            // amount is copied only when the source type is the string "2". For any other value,
            // including null, RobInfo keeps its default amount.
            if ("2".equals(detailData.getSourceType())) {
                robInfo.setAmount(detailData.getAmount());
            }
            robInfo.setCarSpec(detailData.getVehicleSpecification());
            robInfo.setOilAssignRule(detailData.getOilAssignRule());
            // An empty or null rate list is skipped, so RobInfo never receives an empty list from
            // this method.
            if (detailData.getOilRateList() != null && detailData.getOilRateList().size() > 0) {
                robInfo.setOilRateList(detailData.getOilRateList());
            }
        } else if (offlineData != null) {
            robInfo.setStartAddr(offlineData.getSendInfo());
            robInfo.setEndAddr(offlineData.getReceiveInfo());
            robInfo.setBrand(offlineData.getSourceBrand());
            robInfo.setFreight(offlineData.getFreight());
            robInfo.setTransportUnit(offlineData.getTransportUnit());
            // Reads the amount from the nested source info, so getSourceInfo() must be non-null
            // for offline records.
            robInfo.setTotalAmount(offlineData.getSourceInfo().getAmount());
            robInfo.setId(offlineData.getId());
        } else {
            return null;
        }
        return robInfo;
    }

    public String getBrand() {
        return detailData != null ? detailData.getSourceBrand() : offlineData.getSourceBrand();
    }

    public String getOwnerName() {
        // Returns "" when there is no detail record or it has no owner. Offline records never
        // supply an owner name.
        return detailData != null && detailData.getSourceOwner() != null ? detailData.getSourceOwner().getCompanyName() : "";
    }

    public CharSequence getFreightText() {
        // Both branches pass freight and unit to AmountFormatter.formatPrice, so only the record
        // chosen differs.
        return detailData != null ? AmountFormatter.formatPrice(detailData.getFreight(), detailData.getTransportUnit()) : AmountFormatter.formatPrice(offlineData.getFreight(), offlineData.getTransportUnit());
    }

    public String getLabel() {
        return detailData != null ? detailData.getLabel() : "";
    }

}

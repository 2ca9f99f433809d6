/*
 * Derives display text from the inherited certificate fields: getMatchList gathers up to five
 * applicable messages, and getTipTitle picks a heading from hasNotPassed.
 */
package com.zalderix.logistics_driver.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户相关证件匹配实体
 */
public class ResUserCertificateExtension extends ResUserCertificate {


    /**
     * The method clears and refills one shared list, so every call returns the same List object,
     * and a list kept from an earlier call changes on the next call. Entries come in a fixed
     * order: driver reject, car reject, driver suggestion, car suggestion, expiry tip. For
     * example, a driver reason with status 1 plus a non-empty expiry tip gives two entries, the
     * reason and then the tip.
     */
    public List<String> getMatchList() {
        list.clear();
        if (!TextUtils.isEmpty(getDriverRejectSuggestion()) && getDriverAuditStatus() == 1) { // 加入司机驳回理由
            list.add(getDriverRejectSuggestion());
        }
        if (!TextUtils.isEmpty(getCarRejectSuggestion()) && getCarAuditStatus() == 1) { // 加入车辆驳回理由
            list.add(getCarRejectSuggestion());
        }
        if (!TextUtils.isEmpty(getDriverAuditSuggestion()) && getDriverExpiredAuditStatus() == 1) { // 加入司机审核建议
            list.add(getDriverAuditSuggestion());
        }
        if (!TextUtils.isEmpty(getCarAuditSuggestion()) && getCarExpiredAuditStatus() == 1) { // 加入行驶证建议
            list.add(getCarAuditSuggestion());
        }
        if (!TextUtils.isEmpty(getExpiredSmallTip())) { // 加入过期小提醒
            list.add(getExpiredSmallTip());
        }
        return list;
    }
    /**
     * The list is declared after the method but initialised when the object is constructed, so it
     * exists before any getMatchList call.
     */
    private final List<String> list = new ArrayList<>();


    /**
     * Example: hasNotPassed 1 returns the rejection title, while 2 or -1 falls through to "".
     */
    public String getTipTitle() {
        if (getHasNotPassed() == 0) {
            return "证件到期提醒";
        } else if (getHasNotPassed() == 1) {
            return "证件驳回";
        }
        return "";
    }
}

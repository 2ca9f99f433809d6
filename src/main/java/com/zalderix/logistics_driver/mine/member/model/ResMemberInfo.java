/*
 * Serializable member record with a status code and a maturity time string, with constants naming
 * the four status codes 0 to 3.
 */
package com.zalderix.logistics_driver.mine.member.model;

import java.io.Serializable;

public class ResMemberInfo implements Serializable {

    /**
     * 状态：
     * 0：正在缴费
     * 1：正常到期
     * 2：到期未续费
     * 3：退费
     */
    /**
     * 待付款
     */
    public final static int STATUS_IN_PAYMENT = 0;
    /**
     * 正常付款
     */
    public final static int STATUS_NORMAL_PAYMENT = 1;
    /**
     * 过期
     */
    public final static int STATUS_EXPIRE = 2;
    /**
     * 退款
     */
    public final static int STATUS_REFUNDED_FEE = 3;

    /**
     * Boxed so that an absent status can be null; getStatus hides that null.
     */
    private Integer status;
    private String maturityTime;

    public ResMemberInfo() {
    }

    /**
     * Delegates to Object identity, so two instances with equal fields are not equal; hashCode is
     * left alone, which stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    public String getMaturityTime() {
        return maturityTime;
    }

    /**
     * 状态：
     * 0：正在缴费
     * 1：正常到期
     * 2：到期未续费
     * 3：退费
     */
    public Integer getStatus() {
        // A null status reads as 0, STATUS_IN_PAYMENT, so a missing value cannot be told apart
        // from "in payment".
        return status == null ? 0 : status;
    }

    public void setMaturityTime(String maturityTime) {
        this.maturityTime = maturityTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset status shows "status=null" even though getStatus
        // returns 0.
        return "ResMemberInfo{" +
                "status=" + status +
                ", maturityTime='" + maturityTime + '\'' +
                '}';
    }
}

/*
 * Carries the summary of one goods offer (start and end addresses, brand, amounts, freight,
 * vehicle spec and the oil rule with its rates) between Android components as a Parcelable.
 * writeToParcel writes the thirteen fields in a fixed order, and the public Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Apart from parcelling, the class is
 * a plain mutable holder with direct getters and setters.
 */
package com.zalderix.driver2.business.running.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RobInfo implements Parcelable {

    private String startAddr;
    private String endAddr;
    private String brand;
    // 货物总量
    private String totalAmount;
    private String transportUnit;
    private String desc;
    private String freight;
    private String id;
    private String amount;
    //车辆信息
    private String carSpec;
    /**
     * 货源提供方式
     */
    private String sourceSupplyType;
    /**
     * 油分配规则
     * <pre>
     *     0 - 无
     *     1 - 定额
     *     2 - 定比
     *     3 - 不定额
     *     4 - 不定比
     * </pre>
     */
    private String oilAssignRule;
    /**
     * 油配置比例/定额
     */
    private List<String> oilRateList;

    /**
     * Leaves every field null, so a RobInfo built here must be filled through the setters before
     * use.
     */
    public RobInfo() {
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarSpec() {
        return carSpec;
    }

    public void setCarSpec(String carSpec) {
        this.carSpec = carSpec;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOilAssignRule() {
        return oilAssignRule;
    }

    public void setOilAssignRule(String oilAssignRule) {
        this.oilAssignRule = oilAssignRule;
    }

    /**
     * Returns the stored list itself, so a caller's edits change the list that the next
     * writeToParcel call writes.
     */
    public List<String> getOilRateList() {
        return oilRateList;
    }

    public void setOilRateList(List<String> oilRateList) {
        this.oilRateList = oilRateList;
    }

    public String getSourceSupplyType() {
        return sourceSupplyType;
    }

    public void setSourceSupplyType(String sourceSupplyType) {
        this.sourceSupplyType = sourceSupplyType;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTransportUnit() {
        return transportUnit;
    }

    public void setTransportUnit(String transportUnit) {
        this.transportUnit = transportUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed sequence that the RobInfo(Parcel) constructor mirrors; a field
     * that changes on one side only shifts all later reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startAddr);
        dest.writeString(this.endAddr);
        dest.writeString(this.brand);
        dest.writeString(this.totalAmount);
        dest.writeString(this.transportUnit);
        dest.writeString(this.desc);
        dest.writeString(this.freight);
        dest.writeString(this.id);
        dest.writeString(this.amount);
        dest.writeString(this.carSpec);
        dest.writeString(this.sourceSupplyType);
        dest.writeString(this.oilAssignRule);
        // writeStringList records a null list as -1, so createStringArrayList on the reading side
        // yields null rather than an empty list.
        dest.writeStringList(this.oilRateList);
    }

    /**
     * Public, so other code can also build a RobInfo straight from a Parcel; the parcel must be
     * positioned at data written by writeToParcel.
     */
    public RobInfo(Parcel in) {
        this.startAddr = in.readString();
        this.endAddr = in.readString();
        this.brand = in.readString();
        this.totalAmount = in.readString();
        this.transportUnit = in.readString();
        this.desc = in.readString();
        this.freight = in.readString();
        this.id = in.readString();
        this.amount = in.readString();
        this.carSpec = in.readString();
        this.sourceSupplyType = in.readString();
        this.oilAssignRule = in.readString();
        this.oilRateList = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild RobInfo objects; newArray returns an array
     * of the requested size filled with nulls.
     */
    public static final Parcelable.Creator<RobInfo> CREATOR = new Parcelable.Creator<RobInfo>() {
        @Override
        public RobInfo createFromParcel(Parcel source) {
            return new RobInfo(source);
        }

        @Override
        public RobInfo[] newArray(int size) {
            return new RobInfo[size];
        }
    };

}

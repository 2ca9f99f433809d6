/*
 * Settlement amounts and payout bank details, all stored as strings, that can move between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor are a pair that must keep
 * the same field order, and CREATOR is the entry the platform uses to rebuild instances.
 */
package com.zalderix.driver2.business.bill.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SettleData implements Parcelable {

    private String driversSumMoney;
    private String lostAmountMoney;
    private String lostAmount;
    private String payType;
    private String bankCard;
    private String driversFreight;
    private String bankName;
    private String bankHolder;
    private String arrivedAmount;
    private String actualAmount;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this explicit
     * constructor keeps it possible to create an empty instance and fill it through the setters.
     */
    public SettleData() {
    }

    public String getActualAmount() {
        return actualAmount;
    }

    public String getArrivedAmount() {
        return arrivedAmount;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankHolder() {
        return bankHolder;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDriversFreight() {
        return driversFreight;
    }

    public String getDriversSumMoney() {
        return driversSumMoney;
    }

    public String getLostAmount() {
        return lostAmount;
    }

    public String getLostAmountMoney() {
        return lostAmountMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setArrivedAmount(String arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankHolder(String bankHolder) {
        this.bankHolder = bankHolder;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setDriversFreight(String driversFreight) {
        this.driversFreight = driversFreight;
    }

    public void setDriversSumMoney(String driversSumMoney) {
        this.driversSumMoney = driversSumMoney;
    }

    public void setLostAmount(String lostAmount) {
        this.lostAmount = lostAmount;
    }

    public void setLostAmountMoney(String lostAmountMoney) {
        this.lostAmountMoney = lostAmountMoney;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields go out in a fixed order that differs from declaration order; a parcel holds no
        // field names, so adding, removing or reordering a write needs the same change in the
        // constructor below.
        parcel.writeString(this.driversFreight);
        parcel.writeString(this.actualAmount);
        parcel.writeString(this.arrivedAmount);
        parcel.writeString(this.lostAmount);
        parcel.writeString(this.driversSumMoney);
        parcel.writeString(this.lostAmountMoney);
        parcel.writeString(this.payType);
        parcel.writeString(this.bankCard);
        parcel.writeString(this.bankName);
        parcel.writeString(this.bankHolder);
    }

    protected SettleData(Parcel in) {
        // Reads back by position in the order writeToParcel used; if the orders drift apart,
        // values silently land in the wrong fields. Null strings come back as null.
        this.driversFreight = in.readString();
        this.actualAmount = in.readString();
        this.arrivedAmount = in.readString();
        this.lostAmount = in.readString();
        this.driversSumMoney = in.readString();
        this.lostAmountMoney = in.readString();
        this.payType = in.readString();
        this.bankCard = in.readString();
        this.bankName = in.readString();
        this.bankHolder = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<SettleData> CREATOR = new Creator<SettleData>() {
        @Override
        public SettleData createFromParcel(Parcel in) {
            return new SettleData(in);
        }

        @Override
        public SettleData[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new SettleData[size];
        }
    };
}

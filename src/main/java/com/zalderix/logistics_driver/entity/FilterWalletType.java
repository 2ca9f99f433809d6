/*
 * Carries one wallet filter option: a display name, the value it stands for, and whether it is
 * ticked. It is both Serializable and Parcelable, and the Parcel path writes and reads its three
 * fields in one fixed order.
 */
package com.zalderix.logistics_driver.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FilterWalletType implements Serializable, Parcelable {
    private String typeName;
    private String value;
    private boolean checked;

    /**
     * This is the only constructor. It must read typeName, value and checked in the same order
     * that writeToParcel writes them, or values land in the wrong fields.
     */
    protected FilterWalletType(Parcel in) {
        typeName = in.readString();
        value = in.readString();
        checked = in.readByte() != 0;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(value);
        // The boolean is written as byte 1 or 0, and the constructor treats any non-zero byte as
        // true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    public static final Creator<FilterWalletType> CREATOR = new Creator<FilterWalletType>() {
        @Override
        public FilterWalletType createFromParcel(Parcel in) {
            return new FilterWalletType(in);
        }

        @Override
        public FilterWalletType[] newArray(int size) {
            return new FilterWalletType[size];
        }
    };
}

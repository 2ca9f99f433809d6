/*
 * Holds one fuel grade string and whether it is selected, exposed through ISelectable so the flag
 * can be toggled through that interface. writeToParcel writes the string and then one flag byte,
 * and the Parcel constructor reads them back in that same order, reading any non-zero byte as
 * selected.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quabevik.adapter.ISelectable;

public class FilterOilNumberModel implements Parcelable, ISelectable {
    private String oilNumber;
    private boolean check;

    @Override
    public Object clone() {
        FilterOilNumberModel o = null;
        try {
            o = (FilterOilNumberModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getOilNumber() {
        return oilNumber;
    }

    @Override
    public boolean isSelected() {
        return check;
    }

    public void setOilNumber(String oilNumber) {
        this.oilNumber = oilNumber;
    }

    @Override
    public void setSelected(boolean b) {
        this.check = b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor. Swapping these two writes on one side
        // only would make the reader misread both fields.
        dest.writeString(this.oilNumber);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public FilterOilNumberModel() {
    }

    public FilterOilNumberModel(Parcel in) {
        this.oilNumber = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FilterOilNumberModel> CREATOR = new Parcelable.Creator<FilterOilNumberModel>() {
        @Override
        public FilterOilNumberModel createFromParcel(Parcel source) {
            return new FilterOilNumberModel(source);
        }

        @Override
        public FilterOilNumberModel[] newArray(int size) {
            return new FilterOilNumberModel[size];
        }
    };
}

/*
 * Holds one selectable filter option, a display name paired with a value, whose selected flag is
 * read and set through ISelectable. clone gives a field-by-field copy through Object.clone, which
 * works because the class implements Cloneable. The Parcel path writes name, value and flag in a
 * fixed order that the Parcel constructor reads back.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.quabevik.adapter.ISelectable;

public class FilterAllTypeModel implements Parcelable, ISelectable, Cloneable {
    private String typeName;
    private String typeValue;
    private boolean check;

    public FilterAllTypeModel(String typeName, String typeValue, boolean check) {
        this.typeName = typeName;
        this.typeValue = typeValue;
        this.check = check;
    }

    @Override
    public Object clone() {
        FilterAllTypeModel o = null;
        try {
            o = (FilterAllTypeModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    @Override
    public boolean isSelected() {
        return check;
    }

    @Override
    public void setSelected(boolean b) {
        this.check = b;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeName);
        dest.writeString(this.typeValue);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes: the name string, the value string, then one
     * byte for check, where any non-zero byte reads as true.
     */
    protected FilterAllTypeModel(Parcel in) {
        this.typeName = in.readString();
        this.typeValue = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FilterAllTypeModel> CREATOR = new Parcelable.Creator<FilterAllTypeModel>() {
        @Override
        public FilterAllTypeModel createFromParcel(Parcel source) {
            return new FilterAllTypeModel(source);
        }

        @Override
        public FilterAllTypeModel[] newArray(int size) {
            return new FilterAllTypeModel[size];
        }
    };
}

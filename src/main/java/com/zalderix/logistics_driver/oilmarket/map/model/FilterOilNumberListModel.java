/*
 * Groups the selectable grades under one fuel type. The type name is read from the JSON key
 * fuelType, and fuelName holds plain grade strings. getFilterOilNumberModel turns fuelName into a
 * list of unselected FilterOilNumberModel entries on its first call and keeps that list. clone
 * builds a copy whose entries are new objects carrying the same number and selection, so
 * selections can change on the copy without touching the original.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FilterOilNumberListModel implements Serializable, Parcelable, Cloneable {
    @SerializedName("fuelType")
    private String typeName;
    private List<String> fuelName;
    private List<FilterOilNumberModel> filterOilNumberModel;

    @Override
    public Object clone() {
        FilterOilNumberListModel o = null;
        try {
            o = new FilterOilNumberListModel();
            // Builds the lazy list first so that an object whose list was never requested still
            // gets its entries copied from fuelName.
            if (filterOilNumberModel == null) {
                getFilterOilNumberModel();
            }
            // If the list is empty the copy's list stays null. fuelName is not copied, so a later
            // getFilterOilNumberModel on the copy yields an empty list.
            if (this.filterOilNumberModel != null && this.filterOilNumberModel.size() > 0) {
                List<FilterOilNumberModel> filterOilNumberModelNewList = new ArrayList<>();
                for (FilterOilNumberModel model : filterOilNumberModel) {
                    FilterOilNumberModel filterOilNumberModelNew = new FilterOilNumberModel();
                    filterOilNumberModelNew.setSelected(model.isSelected());
                    filterOilNumberModelNew.setOilNumber(model.getOilNumber());
                    filterOilNumberModelNewList.add(filterOilNumberModelNew);
                }
                o.setFilterOilNumberModel(filterOilNumberModelNewList);
            }
            o.setTypeName(this.typeName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return o;
    }

    public List<FilterOilNumberModel> getFilterOilNumberModel() {
        // The list is built only while the field is null, and the same instance is returned
        // afterwards, so later changes to fuelName are not picked up. Example: fuelName
        // ["92","95"] yields two unselected entries in that order. A null or empty fuelName yields
        // an empty list, not null.
        if (this.filterOilNumberModel == null) {
            this.filterOilNumberModel = new ArrayList<>();
            if (this.fuelName != null && this.fuelName.size() > 0) {
                for (String s : this.fuelName) {
                    FilterOilNumberModel filterOilNumberModel = new FilterOilNumberModel();
                    filterOilNumberModel.setSelected(false);
                    filterOilNumberModel.setOilNumber(s);
                    this.filterOilNumberModel.add(filterOilNumberModel);
                }
            }

        }
        return filterOilNumberModel;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFilterOilNumberModel(List<FilterOilNumberModel> filterOilNumberModel) {
        this.filterOilNumberModel = filterOilNumberModel;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public FilterOilNumberListModel() {
    }

    public FilterOilNumberListModel(Parcel in) {
        this.typeName = in.readString();
        this.filterOilNumberModel = in.readParcelable(FilterOilNumberModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FilterOilNumberListModel> CREATOR = new Parcelable.Creator<FilterOilNumberListModel>() {
        @Override
        public FilterOilNumberListModel createFromParcel(Parcel source) {
            return new FilterOilNumberListModel(source);
        }

        @Override
        public FilterOilNumberListModel[] newArray(int size) {
            return new FilterOilNumberListModel[size];
        }
    };
}

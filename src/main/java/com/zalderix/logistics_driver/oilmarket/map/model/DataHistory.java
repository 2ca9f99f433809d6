/*
 * Wraps a list of search history entries so the whole list can travel as one object, either
 * through Java serialization or an Android Parcel. On the Parcel path the list is written as typed
 * entries and rebuilt through MapSearchHistoryModel.CREATOR.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class DataHistory implements Serializable, Parcelable {
    private List<MapSearchHistoryModel> searchHistoryModels;

    public List<MapSearchHistoryModel> getSearchHistoryModels() {
        return searchHistoryModels;
    }

    public void setSearchHistoryModels(List<MapSearchHistoryModel> searchHistoryModels) {
        this.searchHistoryModels = searchHistoryModels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker that createTypedArrayList in the Parcel constructor
        // reads back as null, so a null list stays null after the round trip rather than becoming
        // empty.
        dest.writeTypedList(this.searchHistoryModels);
    }

    public DataHistory() {
    }

    protected DataHistory(Parcel in) {
        this.searchHistoryModels = in.createTypedArrayList(MapSearchHistoryModel.CREATOR);
    }

    public static final Parcelable.Creator<DataHistory> CREATOR = new Parcelable.Creator<DataHistory>() {
        @Override
        public DataHistory createFromParcel(Parcel source) {
            return new DataHistory(source);
        }

        @Override
        public DataHistory[] newArray(int size) {
            return new DataHistory[size];
        }
    };
}

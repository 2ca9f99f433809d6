/*
 * Records one searched place: longitude, latitude, name, address and a distance value. It goes
 * through a Parcel by writing the five fields in declaration order and reading them back in the
 * same order. DataHistory restores a whole history list through this class's CREATOR, and the
 * class is also Serializable for Java serialization.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MapSearchHistoryModel implements Serializable, Parcelable {
    private double longitude;
    private double latitude;
    private String locationName;
    private String locationAddress;
    private int distance;

    /**
     * The argument order is longitude first and latitude second, the reverse of the usual
     * latitude-longitude order, so callers must pass the coordinates this way round.
     */
    public MapSearchHistoryModel(double longitude, double latitude, String locationName, String locationAddress, int distance) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public String getLocationName() {
        return locationName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two doubles come before the strings, and the int comes last. The Parcel constructor
        // must read them in exactly this order because primitives carry no type tag. Swapping
        // longitude and latitude on one side would quietly exchange the coordinates instead of
        // failing.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.locationName);
        dest.writeString(this.locationAddress);
        dest.writeInt(this.distance);
    }

    protected MapSearchHistoryModel(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.locationName = in.readString();
        this.locationAddress = in.readString();
        this.distance = in.readInt();
    }

    public static final Parcelable.Creator<MapSearchHistoryModel> CREATOR = new Parcelable.Creator<MapSearchHistoryModel>() {
        @Override
        public MapSearchHistoryModel createFromParcel(Parcel source) {
            return new MapSearchHistoryModel(source);
        }

        @Override
        public MapSearchHistoryModel[] newArray(int size) {
            return new MapSearchHistoryModel[size];
        }
    };
}

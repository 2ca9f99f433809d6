/*
 * Holds the filter values for a station request along a route: a highway flag (Gson key
 * isHighspeed), fuel names, region names, and route points kept as string pairs in the nested
 * RequestLatLng. The clear methods reset parts of the request in place. writeToParcel writes the
 * fuel names, the three region fields and the highway flag in a fixed order, and the Parcel
 * constructor reads them back in that order.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestParamsModel implements Parcelable {
    @SerializedName("isHighspeed")
    private String highSpeed;
    private List<String> fuelName;
    private String province;
    private String city;
    private String area;
    private List<RequestLatLng> lngLatList;

    public RequestParamsModel() {
    }

    public void clearArea() {
        // Turns a null or empty value into "" for each region field, so after the call none of the
        // three is null. Fields that hold text keep their values.
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(area)) {
            area = "";
        }
    }

    public void clearLatLngList() {
        // Clears the list in place instead of setting it to null, so getLngLatList still returns
        // the same list, now empty. A null list stays null.
        if (lngLatList != null && lngLatList.size() > 0) {
            lngLatList.clear();
        }
    }

    /**
     * 清空油号
     */
    public void clearOilNumber() {
        // Empties the list in place, so anyone holding the list from getFuelName sees it emptied
        // as well. A null list stays null.
        if (fuelName != null) {
            fuelName.clear();
        }
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public List<String> getFuelName() {
        return fuelName;
    }

    public String getHighSpeed() {
        return highSpeed;
    }

    public List<RequestLatLng> getLngLatList() {
        return lngLatList;
    }

    public String getProvince() {
        return province;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFuelName(List<String> fuelName) {
        this.fuelName = fuelName;
    }

    public void setHighSpeed(String highSpeed) {
        this.highSpeed = highSpeed;
    }

    public void setLngLatList(List<RequestLatLng> lngLatList) {
        this.lngLatList = lngLatList;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same sequence: the string list, province, city,
        // area, then highSpeed. A null fuelName list is written so that createStringArrayList
        // returns null for it.
        dest.writeStringList(this.fuelName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.area);
        dest.writeString(this.highSpeed);
    }

    protected RequestParamsModel(Parcel in) {
        this.fuelName = in.createStringArrayList();
        this.province = in.readString();
        this.city = in.readString();
        this.area = in.readString();
        this.highSpeed = in.readString();
    }

    public static final Creator<RequestParamsModel> CREATOR = new Creator<RequestParamsModel>() {
        @Override
        public RequestParamsModel createFromParcel(Parcel source) {
            return new RequestParamsModel(source);
        }

        @Override
        public RequestParamsModel[] newArray(int size) {
            return new RequestParamsModel[size];
        }
    };

    /**
     * Holds one route point as two strings, longitude first and latitude second, which is also the
     * constructor's argument order. The fields are package-private, so other classes in this
     * package can read them directly as well as through the getters.
     */
    public static class RequestLatLng{
        String lng;//经度
        String lat;//纬度

        public RequestLatLng(String lng, String lat) {
            this.lng = lng;
            this.lat = lat;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "RequestLatLng{" +
                    "lng='" + lng + '\'' +
                    ", lat='" + lat + '\'' +
                    '}';
        }
    }

}

/*
 * Holds the filter values sent when requesting station markers: region names, a highway flag that
 * Gson writes under the key isHighspeed, and a list of fuel names. The clear methods reset parts
 * of this filter in place between requests.
 */
package com.zalderix.logistics_driver.oilmarket.map.model;

import android.text.TextUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestMarkerParams {

    public static final String IN_HIGH_SPEED = "1";//在高速
    public static final String NO_HIGH_SPEED = "0";//不在高速

    private String province;
    private String city;
    private String area;
    @SerializedName("isHighspeed")
    private String highSpeed;//不在高速-0 在高速-1

    private List<String> fuelName;

    /**
     * 将为空的地区字段置为空字符串
     */
    public void clearArea() {
        // TextUtils.isEmpty treats null and "" alike, so after the call none of the three fields
        // is null. A field that already holds text, such as a city name, keeps it.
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

    /**
     * 清空油号
     */
    public void clearFuel() {
        // Empties the existing list instead of replacing it, so anyone holding the list from
        // getFuelName sees it emptied as well. A null list stays null.
        if (fuelName != null) {
            fuelName.clear();
        }
    }

    /**
     * 清空高速
     */
    public void clearHighSpeed() {
        // Sets the flag to "", which matches neither IN_HIGH_SPEED nor NO_HIGH_SPEED.
        highSpeed = "";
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

    public void setProvince(String province) {
        this.province = province;
    }
}

/*
 * Holds a goods-search filter (goods types, start and end province/city/area, offeror user id) and
 * copies the non-empty values into a request body map. Values arrive through the public setters,
 * direct field writes, the nested Builder, or a Parcel. addRequestParams and
 * addRequestParamsForRunning then read the same fields under two different key sets. reset clears
 * every field, so a later request call adds nothing to the map. Parceling writes and reads the
 * eight strings in one fixed order.
 */
package com.zalderix.driver2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Map;

/**
 * description: 查找货源提交的筛选条件
 */
public class FindGoodQueryParams implements Parcelable {
    /**
     * Either a single type or several joined by commas; the comma decides which request key it
     * goes under.
     */
    public String goodTypesStr;
    public String startProvince;
    public String startCity;
    public String startArea;
    public String endProvince;
    public String endCity;
    public String endArea;
    /**
     * The outer class has no setter for this one; it is set through the field, the Builder or a
     * Parcel.
     */
    public String mOfferorUserId;

    public FindGoodQueryParams() {
    }

    /**
     * Puts only non-empty values into bodyMap, so entries already in the map for absent filters
     * are left untouched rather than removed. Example: goodTypesStr "1,3" goes under
     * multiSourceTypes, while "2" goes under sourceType; a null or empty value adds neither key.
     * Start fields map to send* keys and end fields to receive* keys.
     */
    public void addRequestParams(Map<String, Object> bodyMap) {
        if (!TextUtils.isEmpty(goodTypesStr)) {
            if (goodTypesStr.contains(",")) {
                bodyMap.put("multiSourceTypes", goodTypesStr);
            } else {
                bodyMap.put("sourceType", goodTypesStr);
            }
        }
        if (!TextUtils.isEmpty(startProvince)) {
            bodyMap.put("sendProvince", startProvince);
        }
        if (!TextUtils.isEmpty(startCity)) {
            bodyMap.put("sendCity", startCity);
        }
        if (!TextUtils.isEmpty(startArea)) {
            bodyMap.put("sendCounty", startArea);
        }

        if (!TextUtils.isEmpty(endProvince)) {
            bodyMap.put("receiveProvince", endProvince);
        }
        if (!TextUtils.isEmpty(endCity)) {
            bodyMap.put("receiveCity", endCity);
        }
        if (!TextUtils.isEmpty(endArea)) {
            bodyMap.put("receiveCounty", endArea);
        }

        if (!TextUtils.isEmpty(mOfferorUserId)) {
            bodyMap.put("offerorUserId",mOfferorUserId);
        }
    }
    /**
     * Uses the same route fields as addRequestParams but under origin* and target* keys; the goods
     * types and the offeror id are never added here.
     */
    public void addRequestParamsForRunning(Map<String, Object> bodyMap) {
        if (!TextUtils.isEmpty(startProvince)) {
            bodyMap.put("originProvince", startProvince);
        }
        if (!TextUtils.isEmpty(startCity)) {
            bodyMap.put("originCity", startCity);
        }
        if (!TextUtils.isEmpty(startArea)) {
            bodyMap.put("originCounty", startArea);
        }

        if (!TextUtils.isEmpty(endProvince)) {
            bodyMap.put("targetProvince", endProvince);
        }
        if (!TextUtils.isEmpty(endCity)) {
            bodyMap.put("targetCity", endCity);
        }
        if (!TextUtils.isEmpty(endArea)) {
            bodyMap.put("targetCounty", endArea);
        }
    }

    public String getEndArea() {
        return endArea;
    }

    public String getEndCity() {
        return endCity;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public String getGoodTypesStr() {
        return goodTypesStr;
    }

    public String getOfferorUserId() {
        return mOfferorUserId;
    }

    public String getStartArea() {
        return startArea;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartProvince() {
        return startProvince;
    }

    /**
     * After this, neither request method adds any entry, since every field is null.
     */
    public void reset() {
        goodTypesStr = null;
        startProvince = null;
        startCity = null;
        startArea = null;
        endProvince = null;
        endCity = null;
        endArea = null;
        mOfferorUserId=null;
    }

    public void setEndArea(String endArea) {
        this.endArea = endArea;
    }

    public void setEndCity(String endCity) {
        this.endCity = endCity;
    }

    public void setEndProvince(String endProvince) {
        this.endProvince = endProvince;
    }

    public void setGoodTypesStr(String goodTypesStr) {
        this.goodTypesStr = goodTypesStr;
    }

    public void setStartArea(String startArea) {
        this.startArea = startArea;
    }

    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    /**
     * Zero, because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly; reordering
     * either side shifts every later field into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodTypesStr);
        dest.writeString(this.startProvince);
        dest.writeString(this.startCity);
        dest.writeString(this.startArea);
        dest.writeString(this.endProvince);
        dest.writeString(this.endCity);
        dest.writeString(this.endArea);
        dest.writeString(this.mOfferorUserId);
    }

    /**
     * Lets Android rebuild the params from a Parcel, for example when they are passed in a Bundle.
     */
    public static final Creator<FindGoodQueryParams> CREATOR = new Creator<FindGoodQueryParams>() {
        @Override
        public FindGoodQueryParams createFromParcel(Parcel source) {
            return new FindGoodQueryParams(source);
        }

        @Override
        public FindGoodQueryParams[] newArray(int size) {
            return new FindGoodQueryParams[size];
        }
    };

    /**
     * Collects the same eight values with chainable setters; build copies them into a new
     * instance, so later Builder changes do not reach params already built.
     */
    public static class Builder {
        public String goodTypesStr;
        public String startProvince;
        public String startCity;
        public String startArea;
        public String endProvince;
        public String endCity;
        public String endArea;
        public String mOfferorUserId;

        public FindGoodQueryParams build() {
            return new FindGoodQueryParams(this);
        }

        public Builder setEndArea(String endArea) {
            this.endArea = endArea;
            return this;
        }

        public Builder setEndCity(String endCity) {
            this.endCity = endCity;
            return this;
        }

        public Builder setEndProvince(String endProvince) {
            this.endProvince = endProvince;
            return this;
        }

        public Builder setGoodTypesStr(String goodTypesStr) {
            this.goodTypesStr = goodTypesStr;
            return this;
        }

        public Builder setOfferorUserId(String offerorUserId) {
            this.mOfferorUserId = offerorUserId;
            return this;
        }

        public Builder setStartArea(String startArea) {
            this.startArea = startArea;
            return this;
        }

        public Builder setStartCity(String startCity) {
            this.startCity = startCity;
            return this;
        }

        public Builder setStartProvince(String startProvince) {
            this.startProvince = startProvince;
            return this;
        }
    }

    /**
     * Copies field by field with no validation, so empty values are kept here and only skipped
     * later by the request methods.
     */
    protected FindGoodQueryParams(Builder builder) {
        this.goodTypesStr = builder.goodTypesStr;
        this.startProvince = builder.startProvince;
        this.startCity = builder.startCity;
        this.startArea = builder.startArea;
        this.endProvince = builder.endProvince;
        this.endCity = builder.endCity;
        this.endArea = builder.endArea;
        this.mOfferorUserId = builder.mOfferorUserId;
    }

    /**
     * Reads in the same order writeToParcel wrote; a field written as null comes back as null.
     */
    protected FindGoodQueryParams(Parcel in) {
        this.goodTypesStr = in.readString();
        this.startProvince = in.readString();
        this.startCity = in.readString();
        this.startArea = in.readString();
        this.endProvince = in.readString();
        this.endCity = in.readString();
        this.endArea = in.readString();
        this.mOfferorUserId = in.readString();
    }
}

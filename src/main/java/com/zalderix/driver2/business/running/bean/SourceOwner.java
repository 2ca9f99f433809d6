/*
 * Carries a cargo owner's company, reputation, location and contact details, and makes them
 * Parcelable so an instance can be passed between Android components. writeToParcel and the Parcel
 * constructor handle the five Strings in one fixed order, and CREATOR is the hook Android uses to
 * rebuild instances from that stream.
 */
package com.zalderix.driver2.business.running.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceOwner implements Parcelable {

    private String companyName;
    private String reputationRate;
    private String location;
    private String contactMan;
    private String contactPhone;

    public String getCompanyName() {
        return companyName;
    }

    public String getContactMan() {
        return contactMan;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getLocation() {
        return location;
    }

    public String getReputationRate() {
        return reputationRate;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setReputationRate(String reputationRate) {
        this.reputationRate = reputationRate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.companyName);
        dest.writeString(this.reputationRate);
        dest.writeString(this.location);
        dest.writeString(this.contactMan);
        dest.writeString(this.contactPhone);
    }

    public SourceOwner() {
    }

    /**
     * Reads the strings back in write order; rebuilding from a parcel goes through CREATOR, which
     * calls this.
     */
    protected SourceOwner(Parcel in) {
        this.companyName = in.readString();
        this.reputationRate = in.readString();
        this.location = in.readString();
        this.contactMan = in.readString();
        this.contactPhone = in.readString();
    }

    /**
     * Android finds this public static field by its name when unparceling, so its name and type
     * must stay as they are.
     */
    public static final Parcelable.Creator<SourceOwner> CREATOR = new Parcelable.Creator<SourceOwner>() {
        @Override
        public SourceOwner createFromParcel(Parcel source) {
            return new SourceOwner(source);
        }

        @Override
        public SourceOwner[] newArray(int size) {
            return new SourceOwner[size];
        }
    };
}

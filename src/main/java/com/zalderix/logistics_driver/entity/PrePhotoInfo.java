package com.zalderix.logistics_driver.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo for the preview screen: its url or local path. Parcelable, since the list goes to
 * PhotoPreviewActivity in the intent's extras.
 */
public class PrePhotoInfo implements Parcelable {

    private String path;

    public PrePhotoInfo() {
    }

    protected PrePhotoInfo(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PrePhotoInfo> CREATOR = new Creator<PrePhotoInfo>() {
        @Override
        public PrePhotoInfo createFromParcel(Parcel in) {
            return new PrePhotoInfo(in);
        }

        @Override
        public PrePhotoInfo[] newArray(int size) {
            return new PrePhotoInfo[size];
        }
    };
}

/*
 * Holds a picture's local file path and web address, either of which may be null, and writes both
 * to a Parcel and reads them back through CREATOR.
 */
package com.quabevik.android.imagepick.pub;

import android.os.Parcel;

/**
 * A picture with a local file, a web address or both.
 */
public class ImageItem implements IImageItem {

    /**
     * Reads the two strings in the order writeToParcel writes them, file path then address;
     * changing one order without the other swaps the fields.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            ImageItem item = new ImageItem();
            item.filePath = in.readString();
            item.url = in.readString();
            return item;
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    private String filePath;
    private String url;

    /**
     * Sets the local file.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Sets the web address.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean A() {
        // Every ImageItem returns false here.
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(url);
    }
}

package com.quabevik.android.imagepick.pub;

import android.os.Parcelable;

/**
 * A media item the big image viewer shows.
 */
public interface IImageItem extends MediaResourceItem, Parcelable {

    /**
     * @return true for a video; the viewer shows its first frame
     */
    boolean A();
}

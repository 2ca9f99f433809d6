package com.quabevik.android.imagepick.pub;

/**
 * A picture or video, kept as a local file, a web address or both.
 */
public interface MediaResourceItem {

    /**
     * @return the local file, or null
     */
    String getFilePath();

    /**
     * @return the web address, or null
     */
    String getUrl();
}

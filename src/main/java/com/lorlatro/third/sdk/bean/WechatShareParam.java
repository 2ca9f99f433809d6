/*
 * Holds one share's title, description, link URL, path and icon bitmap, filled through setters and
 * read back through getters with no checks or copying. Every object field starts null, so a caller
 * reading it gets null for anything left unset.
 */
package com.lorlatro.third.sdk.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class WechatShareParam implements Serializable {
    String title;

    String desc;

    String shareUrl;

    String path;

    Bitmap icon;

    /**
     * Starts false and stays so until setShareToFriendCircle(true) is called.
     */
    boolean shareToFriendCircle = false;

    public String getDesc() {
        return desc;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public String getPath() {
        return path;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShareToFriendCircle() {
        return shareToFriendCircle;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShareToFriendCircle(boolean shareToFriendCircle) {
        this.shareToFriendCircle = shareToFriendCircle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

/*
 * Holds a current-time string and a showSkin flag as plain bean fields; showSkin is false until
 * set, and currentTime is null until set.
 */
package com.zalderix.logistics_driver.entity;

public class ResCommonDate extends ResBase {

    private String currentTime;

    private boolean showSkin;

    public String getCurrentTime() {
        return currentTime;
    }

    public boolean isShowSkin() {
        return showSkin;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setShowSkin(boolean showSkin) {
        this.showSkin = showSkin;
    }
}

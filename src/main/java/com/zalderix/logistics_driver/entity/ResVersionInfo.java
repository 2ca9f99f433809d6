package com.zalderix.logistics_driver.entity;

/**
 * The newest app version (v1/version): where to download it, whether the update is forced, and its notes.
 */
public class ResVersionInfo extends ResBase {

    private String downloadUrl;

    private boolean forceUpdate;

    private String description;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getDescription() {
        return description;
    }
}

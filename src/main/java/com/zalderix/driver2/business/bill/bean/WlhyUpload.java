/*
 * Holds two text flags, one for starting and one for stopping an upload. Each is stored and
 * returned unchanged, with no parsing or checks, and both are null until set.
 */
package com.zalderix.driver2.business.bill.bean;

public class WlhyUpload {

    private String isStartWlhyUpload;
    private String isStopWlhyUpload;

    public String getIsStartWlhyUpload() {
        return isStartWlhyUpload;
    }

    public String getIsStopWlhyUpload() {
        return isStopWlhyUpload;
    }

    public void setIsStartWlhyUpload(String isStartWlhyUpload) {
        this.isStartWlhyUpload = isStartWlhyUpload;
    }

    public void setIsStopWlhyUpload(String isStopWlhyUpload) {
        this.isStopWlhyUpload = isStopWlhyUpload;
    }

}

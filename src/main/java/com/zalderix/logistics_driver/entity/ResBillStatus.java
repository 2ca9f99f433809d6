package com.zalderix.logistics_driver.entity;

/**
 * One step of a withdrawal's progress line (status text and the time under it), built by the fund detail page and drawn by StepView.
 */
public class ResBillStatus {

    /**
     * Step text.
     */
    private String status;

    /**
     * Time or note under the step; may be empty.
     */
    private String time;

    public ResBillStatus(String status, String time) {
        this.status = status;
        this.time = time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

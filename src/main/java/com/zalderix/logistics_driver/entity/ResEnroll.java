package com.zalderix.logistics_driver.entity;

/**
 * Reply of enrolling for a find-car item (v1/findcar/enroll/{id}).
 */
public class ResEnroll extends ResBase {

    /**
     * The enrollment record's id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

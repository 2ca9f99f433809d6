package com.zalderix.logistics_driver.entity;

/**
 * Reply of the bank card save/use calls; the pages only wait for it to arrive.
 */
public class ResSignupDetail extends ResBase {

    /**
     * The saved record's id.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

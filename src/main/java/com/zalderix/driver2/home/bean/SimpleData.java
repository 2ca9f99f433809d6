package com.zalderix.driver2.home.bean;

/**
 * The data of a reply that only confirms a save (a running line, a waybill order): the id of what
 * was created.
 */
public class SimpleData {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

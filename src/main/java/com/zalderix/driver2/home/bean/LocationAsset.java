package com.zalderix.driver2.home.bean;

import com.quabevik.adapter.BaseSelector;

import java.util.List;

/**
 * One place of the bundled address tree (assets/address.json): a province holds its cities, a city
 * holds its districts, and a district has no children.
 */
public class LocationAsset extends BaseSelector {

    private String label;
    private List<LocationAsset> children;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Null for a district, which has no children.
     */
    public List<LocationAsset> getChildren() {
        return children;
    }
}

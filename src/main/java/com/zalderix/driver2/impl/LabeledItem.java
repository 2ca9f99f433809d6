/*
 * Item that carries an optional text label and an enabled flag that starts true and can be changed
 * later. The label is null when the one-argument constructor is used.
 */
package com.zalderix.driver2.impl;

import item.Item;

public class LabeledItem extends Item {
    private String label;

    private boolean enabled = true;

    public LabeledItem(Listener clickListener, String label) {
        super(clickListener);
        this.label = label;
    }

    public LabeledItem(Listener clickListener) {
        super(clickListener);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

package com.quabevik.adapter;

/**
 * Base of list items that keep their own selection state. The state is not part of the item's
 * data, so it is left out of JSON and serialization.
 */
public class BaseSelector implements ISelectable {

    private transient boolean selected;

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}

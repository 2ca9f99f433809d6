package com.quabevik.adapter;

/**
 * An item that a list can mark as selected.
 */
public interface ISelectable {
    void setSelected(boolean selected);

    boolean isSelected();
}

package com.zalderix.logistics_driver.oilmarket.entity;

import java.io.Serializable;

/**
 * A row of a single-choice list (MySingleListAdapter): whether it is the chosen one.
 */
public class SelectorEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

package com.zalderix.driver2.business.running.bean;

import com.quabevik.adapter.BaseSelector;

/**
 * A row of a single-choice list (a car plate, an oil card rule): an id and the text shown.
 */
public class BaseSelectItem extends BaseSelector {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

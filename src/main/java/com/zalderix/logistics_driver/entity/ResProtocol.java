/*
 * Carries the home page popup notice: its id, title, body and the isOpen flag. Only id and content
 * have setters; isOpen and articleTitle can only be read.
 */
package com.zalderix.logistics_driver.entity;

/**
 * The home page popup notice (v1/indexPopup/info): shown when isOpen is 1.
 */
public class ResProtocol extends ResBase {

    private String id;

    /**
     * 1 shows the popup.
     */
    private int isOpen;

    private String articleTitle;

    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 when unset, since an int field starts at 0.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

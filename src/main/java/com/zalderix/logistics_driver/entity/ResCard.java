package com.zalderix.logistics_driver.entity;

/**
 * A bank card of the driver's wallet. allow=false rows are real cards; the add-card bank picker
 * builds allow=true rows that carry only a bank name. active marks the card in use for withdrawals.
 */
public class ResCard extends ResBase {

    private String id;

    /**
     * Bank name.
     */
    private String name;

    /**
     * Card number.
     */
    private String no;

    private String holder;

    /**
     * Phone number reserved at the bank; may be empty.
     */
    private String phone;

    /**
     * Bank logo url.
     */
    private String icon;

    private boolean active;

    private boolean allow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public String getHolder() {
        return holder;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAllow() {
        return allow;
    }

    public void setAllow(boolean allow) {
        this.allow = allow;
    }
}

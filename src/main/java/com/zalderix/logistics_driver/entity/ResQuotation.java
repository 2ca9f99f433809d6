/*
 * Holds one quotation row with port, company name, price and update time, all as text. portName,
 * the grouping key, has only a getter.
 */
package com.zalderix.logistics_driver.entity;

/**
 * One quotation row, grouped by port name on the quotation page.
 */
public class ResQuotation extends ResBase {

    private String portName;

    /**
     * Company name.
     */
    private String name;

    private String price;

    private String updateTime;

    public String getPortName() {
        return portName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Price is text, so sorting by value or adding prices needs parsing first.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

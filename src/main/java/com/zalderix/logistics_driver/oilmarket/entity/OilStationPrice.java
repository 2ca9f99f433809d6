package com.zalderix.logistics_driver.oilmarket.entity;

import java.math.BigDecimal;

/**
 * One oil product of a station: type, name and level, its prices and the guns (a JSON
 * array text such as [\"3\",\"5\"]) that sell it.
 */
public class OilStationPrice extends SelectorEntity {

    private String id;
    private String oilType;
    private String oilName;
    private String oilLevel;
    private BigDecimal price;
    private BigDecimal originalPrice;
    private BigDecimal gunPrice;
    private BigDecimal discountPrice;
    private String gunNumbers;

    public String getId() {
        return id;
    }

    public String getOilType() {
        return oilType;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilLevel() {
        return oilLevel;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public BigDecimal getGunPrice() {
        return gunPrice;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getGunNumbers() {
        return gunNumbers;
    }
}

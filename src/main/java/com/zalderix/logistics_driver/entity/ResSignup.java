/*
 * Holds one row of the driver's sign-up list as plain data with getters and setters: the record
 * and find-car ids, the shipper, the loading and unloading places, a status code, the goods name,
 * a transport unit code, the fee and the add time. The three nested beans are separate holders,
 * reached through the outer getters. status and goodsUnit are ints, so a row whose status is never
 * set reads 0, which is the signed-up code.
 */
package com.zalderix.logistics_driver.entity;

/**
 * One row of the driver's sign-up list.
 */
public class ResSignup extends ResBase {

    /**
     * The sign-up record's own id, distinct from findCarId, which names the find-car item.
     */
    private String id;

    /**
     * The find-car item signed up for.
     */
    private String findCarId;

    /**
     * getUser returns null until setUser is called, so code that reads the shipper's photo or
     * company name through it has to check first.
     */
    private UserBean user;

    /**
     * Loading address.
     */
    private SaddrBean saddr;

    /**
     * Unloading address.
     */
    private RaddrBean raddr;

    /**
     * 0 signed up, 1 car dispatched, 2 cancelled.
     */
    private int status;

    /**
     * Goods name.
     */
    private String sourceBrand;

    /**
     * Transport unit code, looked up by TransportUnitNameLookup.
     */
    private int goodsUnit;

    /**
     * The fee is kept as text and shown as given; nothing here parses it or checks that it is a
     * number.
     */
    private String shipFee;

    /**
     * Already formatted.
     */
    private String addTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * findCarId has only this getter, so callers of this class can read it but not assign it.
     */
    public String getFindCarId() {
        return findCarId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public SaddrBean getSaddr() {
        return saddr;
    }

    public void setSaddr(SaddrBean saddr) {
        this.saddr = saddr;
    }

    public RaddrBean getRaddr() {
        return raddr;
    }

    public void setRaddr(RaddrBean raddr) {
        this.raddr = raddr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSourceBrand() {
        return sourceBrand;
    }

    public void setSourceBrand(String sourceBrand) {
        this.sourceBrand = sourceBrand;
    }

    public int getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(int goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getShipFee() {
        return shipFee;
    }

    public void setShipFee(String shipFee) {
        this.shipFee = shipFee;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * The shipper.
     */
    public static class UserBean {

        private String photo;

        private String companyName;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
    }

    /**
     * Loading address.
     */
    public static class SaddrBean {

        /**
         * SaddrBean and RaddrBean hold the same two fields yet are separate types, so a loading
         * place cannot be passed where an unloading one is expected.
         */
        private String province;

        private String city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Unloading address.
     */
    public static class RaddrBean {

        private String province;

        private String city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}

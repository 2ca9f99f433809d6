package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * The oil-market user that is stored (as JSON) after the oil login: its token.
 */
public class UserDefault {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

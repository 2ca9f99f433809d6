package com.zalderix.logistics_driver.entity;

/**
 * Login reply: the session token and whether the account already has a password.
 */
public class ResLogin extends ResBase {

    private String token;

    private boolean hasPassword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getHasPassword() {
        return hasPassword;
    }
}

package com.zalderix.logistics_driver.entity;

/**
 * The driver's stored signature (its image url).
 */
public class ResSign extends ResBase {

    private String signatureUrl;

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }
}

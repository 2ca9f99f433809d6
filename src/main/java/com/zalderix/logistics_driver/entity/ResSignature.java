/*
 * Carries a signature's key and its image URL as two strings with plain accessors; unlike several
 * neighbouring entities it does not implement Serializable.
 */
package com.zalderix.logistics_driver.entity;

/**
 * 获取签名地址
 */
public class ResSignature {

    /**
     * signatureKey : 签名标识
     * signatureUrl : 签名图片地址
     */

    private String signatureKey;
    private String signatureUrl;

    public String getSignatureKey() {
        return signatureKey;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureKey(String signatureKey) {
        this.signatureKey = signatureKey;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }
}

/*
 * Carries an image's remote URL and a local file path for display. The constructor takes the URL
 * first, which is the reverse of the field order.
 */
package com.zalderix.logistics_driver.eventbus;

/**
 * @desc: 图片显示
 */
public class EventSignature {

    String filePath;
    String signatureUrl;

    public EventSignature(String signatureUrl, String filePath) {
        this.signatureUrl = signatureUrl;
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSignatureUrl() {
        return signatureUrl;
    }

    public void setSignatureUrl(String signatureUrl) {
        this.signatureUrl = signatureUrl;
    }
}

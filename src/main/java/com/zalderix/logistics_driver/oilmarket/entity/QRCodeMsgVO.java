package com.zalderix.logistics_driver.oilmarket.entity;

/**
 * A payment QR code: the order it pays and the code as an image url or Base64 text.
 */
public class QRCodeMsgVO {

    private String orderId;
    private String qrcodeURL;
    private String qrcodeBase64;

    public String getOrderId() {
        return orderId;
    }

    public String getQrcodeURL() {
        return qrcodeURL;
    }

    public String getQrcodeBase64() {
        return qrcodeBase64;
    }
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the fields read from an ID card. OCR never
// produces one here (the licence is refused), so the fields stay unset.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private o_2 name;
    private o_2 idNumber;
    private o_2 address;
    private o_2 signDate;
    private o_2 expiryDate;

    public o_2 getName() {
        return name;
    }

    public o_2 getIdNumber() {
        return idNumber;
    }

    public o_2 getAddress() {
        return address;
    }

    public o_2 getSignDate() {
        return signDate;
    }

    public o_2 getExpiryDate() {
        return expiryDate;
    }
}

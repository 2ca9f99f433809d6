// Stand-in for the Baidu OCR SDK (not served by any registry): the ID card result under the short name that
// IdCardScanner, UserAuthenticationFragment and UpdateCertificationActivity use; the same thing as
// IDCardResult, with its getters under short names.
package com.baidu.ocr.sdk.model;

public class h_2 extends IDCardResult {

    /** Address. */
    public o_2 b() {
        return getAddress();
    }

    /** Expiry date. */
    public o_2 c() {
        return getExpiryDate();
    }

    /** ID number. */
    public o_2 d() {
        return getIdNumber();
    }

    /** Name. */
    public o_2 e() {
        return getName();
    }

    /** Issue (sign) date. */
    public o_2 f() {
        return getSignDate();
    }
}

// Stand-in for the Baidu OCR SDK (not served by any registry): the access token that a granted licence
// carries. The licence server here always refuses, so OCR never hands one out.
package com.baidu.ocr.sdk.model;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** The token string. */
    public String a() {
        return token;
    }
}

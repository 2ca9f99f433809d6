/*
 * Checks form input: a mobile number must be 11 digits starting with 1, and a name must be CJK
 * ideographs, optionally joined by middle dots. Each method returns false instead of throwing.
 */
package com.zalderix.logistics_driver.utils;

import java.util.regex.Pattern;

/**
 * 认证业务相关验证util
 */
public class VerificationUtil {
    /**
     * 手机号正则验证
     */
    public static boolean phoneCheck(String content) {
        Boolean isRight = false;
        try {
            // A null content throws inside matcher. The empty catch turns that into false.
            isRight = Pattern.compile("^1\\d{10}$").matcher(content).matches();
        } catch (Exception e) {
        }

        return isRight;
    }

    /**
     * 姓名格式验证
     */
    public static boolean nameCheck(String content) {
        Boolean isRight = false;
        try {
            if (content != null && content.length() <= 20) {
                // Only U+4E00 to U+9FA5 is allowed. Parts may be joined by single "·", but a dot
                // cannot lead, trail or repeat. The 20-character limit counts the dots.
                isRight = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$").matcher(content).matches();
            }
        } catch (Exception e) {
        }

        return isRight;
    }
}

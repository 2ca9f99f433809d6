/*
 * Checks that a string is exactly eleven digits beginning with 1; null makes the matcher throw,
 * which is caught and yields false.
 */
package com.zalderix.logistics_driver.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneValidator {
    // 判断是否为手机号
    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        try {
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            Matcher matcher = pattern.matcher(phone);
            isValid = matcher.matches();
        } catch (Exception ignored) {
        }
        return isValid;
    }
}

package com.zalderix.common.utils;

import java.util.regex.Pattern;

/**
 * Checks on what users type into forms.
 */
public class SpecialCharChecker {

    private static final Pattern PHONE = Pattern.compile("^1[3-9][0-9]{9}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");
    private static final Pattern BANK_CARD = Pattern.compile("^[0-9]{15,19}$");
    /**
     * Letters and digits of any script, white space and common Chinese and ASCII punctuation.
     */
    private static final Pattern PLAIN_TEXT = Pattern.compile(
            "^[\\p{L}\\p{N}\\s，。！？、；：“”‘’（）《》【】…—·,.!?;:'\"()\\-_/]*$");

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isPhoneNumber(String text) {
        return text != null && PHONE.matcher(text).matches();
    }

    public static boolean isChinese(String text) {
        return text != null && CHINESE.matcher(text).matches();
    }

    /**
     * A bank card number: 15 to 19 digits.
     */
    public static boolean isBankCardNo(String text) {
        return text != null && BANK_CARD.matcher(text).matches();
    }

    /**
     * False when the text holds emoji or special symbols (anything but letters, digits, spaces and
     * common punctuation).
     */
    public static boolean isValid(String text) {
        return text != null && PLAIN_TEXT.matcher(text).matches();
    }
}

/*
 * Formats numbers and numeric strings for display. The String overloads parse with Double.valueOf
 * and return "??" on null or bad input, then pass through formatMoney or formatMoneyPrecise to the
 * DecimalFormat-based double overloads. formatWithMaxFraction and trimZerosOrDefault handle
 * variable precision and trailing zeros.
 */
package com.zalderix.logistics_driver.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormatter {

    /** 保留2位小数（安全版，失败返回"??"） */
    public static String formatTwoDecimals(String str) {
        try {
            return formatMoney(Double.valueOf(str));
        } catch (Exception e) {
            return "??";
        }
    }

    /** 保留3位小数（安全版，失败返回"??"） */
    public static String formatThreeDecimals(String str) {
        try {
            return formatMoneyPrecise(Double.valueOf(str));
        } catch (Exception e) {
            return "??";
        }
    }

    /** 保留2位小数 */
    public static String formatMoney(double num) {
        return formatTwoDecimals(num);
    }

    /** 保留3位小数 */
    public static String formatMoneyPrecise(double num) {
        return formatThreeDecimals(num);
    }

    /** 保留2位小数（通用） */
    public static String formatTwoDecimals(double num) {
        // At least one integer digit and exactly two decimals, no grouping: 5 -> "5.00", 1234.567
        // -> "1234.57"; symbols follow the default locale.
        DecimalFormat format = new DecimalFormat("#########0.00");
        return format.format(num);
    }

    /** 保留3位小数（通用） */
    public static String formatThreeDecimals(double num) {
        DecimalFormat format = new DecimalFormat("#########0.000");
        return format.format(num);
    }


    /**
     * 设置保留几位小数
     *
     * @param str            字符串
     * @param decimalDigits  小数个数
     */
    public static String formatWithMaxFraction(String str, int decimalDigits) {
        NumberFormat formater;
        // Locale number format, so grouping separators appear, e.g. "1234.5678" with 2 digits ->
        // "1,234.57" in an English locale; unlike the String overloads above, a bad string throws.
        formater = NumberFormat.getNumberInstance();
        formater.setMaximumFractionDigits(decimalDigits);
        double s = Double.parseDouble(str);
        return formater.format(s);
    }

    /**
     * 去除字符串末尾多余的0
     * 1.20 -> 1.2
     * 18.000 -> 18
     *
     * @param str 原字符串
     * @return 去除0后的字符串
     */
    public static String trimZerosOrDefault(String str, String defaultValue) {
        if (str == null) return defaultValue;
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros
        // and ".50" is returned as is.
        if ((str.indexOf(".")) > 0) {//判断是否有小数点
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }
}

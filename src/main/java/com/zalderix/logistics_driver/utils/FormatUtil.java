/*
 * Turns numbers into display strings. Prices get exactly two decimals and weights three, amounts
 * can be capped to a number of decimals, and trailing zeros can be stripped. The String overloads
 * parse with Double.valueOf and return "??" on any exception, including null input.
 */
package com.zalderix.logistics_driver.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数值格式化工具。
 *
 */
public class FormatUtil {

	/**
	 * 转化金额，保留两位小数。
	 * @return 无法解析时返回"??"
	 */
	public static String priceTrans(String data) {
		try {
			return priceTrans(Double.valueOf(data));
		} catch (Exception e) {
			return "??";
		}
	}

	public static String priceTrans(double price) {
		return getFormat2Decimal(price);
	}

	/**
	 * 转化重量，保留三位小数。
	 * @return 无法解析时返回"??"
	 */
	public static String weightTrans(String data) {
		try {
			return weightTrans(Double.valueOf(data));
		} catch (Exception e) {
			return "??";
		}
	}

	public static String weightTrans(double weight) {
		return getFormat3Decimal(weight);
	}

	public static String getFormat2Decimal(double num) {
		// With no grouping in the pattern, no separators appear, and at least one integer digit is
		// always kept. Default rounding is HALF_EVEN, so 3.5 gives "3.50" and 0.125 gives "0.12".
		DecimalFormat df = new DecimalFormat("#########0.00");

		return df.format(num);
	}

	public static String getFormat3Decimal(double num) {
		DecimalFormat df = new DecimalFormat("#########0.000");

		return df.format(num);
	}


	/**
	 * 显示金额时最多保留N位小数。
	 *
	 * @param priceStr  String类型的金额
	 * @param maxLength 要保留的小数位数
	 */
	public static String maxFractionCount(String priceStr, int maxLength) {
		// Uses default-locale grouping and decimal mark. For example, "1234.5678" with 2 gives
		// "1,234.57" in an English locale. Null or unparseable input throws here instead of
		// returning "??".
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(maxLength);
		return nf.format(Double.parseDouble(priceStr));
	}

	/**
	 * 去掉小数点后无效的得0.
	 * @param valString 原始字符串
	 * @param default4Empty 空值返回值
	 */
	public static String trimSuffixZero(String valString, String default4Empty) {
		if (valString == null)
			return default4Empty;
		// Runs only when a dot appears after the first character. The regex removes all trailing
		// zeros, then any dot left at the end, so "12.500" gives "12.5" and "3.00" gives "3". An
		// empty string comes back unchanged, not as default4Empty.
		if (valString.indexOf(".")>0){
			valString = valString.replaceAll("0+?$", "");
			valString = valString.replaceAll("[.]$", "");
		}
		return valString;
	}
}

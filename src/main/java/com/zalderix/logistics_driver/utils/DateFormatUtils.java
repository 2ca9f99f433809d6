/*
 * Reformats compact date strings for display: toDisplayDate turns yyyyMMdd or yyyyMM into dashed
 * form, and toDisplayYearMonth reduces yyyyMM or yyyy-MM-dd to yyyy-MM. Each method picks its
 * input pattern by string length alone, parses with SimpleDateFormat in the default locale and
 * time zone, then formats again. Null, empty or unparseable input comes back unchanged.
 */
package com.zalderix.logistics_driver.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {

    /** yyyymmdd或yyyymm 转 yyyy-MM-dd或yyyy-MM */
    public static String toDisplayDate(String dateStr) { // 20250125 -> 2025-01-25
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                // Exactly six characters is read as year and month, e.g. "202501" -> "2025-01";
                // any other length is tried as yyyyMMdd.
                if (dateStr.length()==6) {
                    SimpleDateFormat inputSdf = new SimpleDateFormat("yyyyMM");
                    Date date = inputSdf.parse(dateStr);
                    inputSdf = new SimpleDateFormat("yyyy-MM");
                    return inputSdf.format(date);
                } else {
                    SimpleDateFormat inputSdf = new SimpleDateFormat("yyyyMMdd");
                    Date date = inputSdf.parse(dateStr);
                    inputSdf = new SimpleDateFormat("yyyy-MM-dd");
                    return inputSdf.format(date);
                }
            } else {
                return dateStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
    }
    /**
     *
     * 可将yyyy-MM-dd或yyyyMM
     * 转化为yyyy-MM，解析失败时原样返回 */
    public static String toDisplayYearMonth(String dateStr){ //202501 -> 2025-01   2025-01-25 ->2025-01
        try {
            if (!TextUtils.isEmpty(dateStr)) {
                if (dateStr.length()==6) {
                    SimpleDateFormat inputSdf = new SimpleDateFormat("yyyyMM");
                    Date date = inputSdf.parse(dateStr);
                    inputSdf = new SimpleDateFormat("yyyy-MM");
                    return inputSdf.format(date);
                } else {
                    SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = inputSdf.parse(dateStr);
                    inputSdf = new SimpleDateFormat("yyyy-MM");
                    return inputSdf.format(date);
                }
            } else {
                return dateStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
    }
}

/*
 * Reformats compact date strings with dot or dash separators. A 6-character input is read as
 * yyyyMM, and any other length as yyyyMMdd. Null, empty or unparseable input is returned
 * unchanged.
 */
package com.zalderix.logistics_driver.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeChangeUtil {


    /**
     * @param Date1 "20180102"
     * @return "2018.01.02"
     */
    public static String getFormateDate(String Date1) {
        try {
            if (!TextUtils.isEmpty(Date1)) {
                // The length alone picks the pattern, so "201801" gives "2018.01" and "20180102"
                // gives "2018.01.02".
                if (Date1.length() == 6) {
                    Date date = new SimpleDateFormat("yyyyMM").parse(Date1);
                    return new SimpleDateFormat("yyyy.MM").format(date);
                } else {
                    // SimpleDateFormat is lenient by default, so out-of-range parts roll over
                    // instead of failing. For example, "20181332" gives "2019.02.01".
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(Date1);

                    return new SimpleDateFormat("yyyy.MM.dd").format(date);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for empty input and after a parse failure; the failure is only printed.
        return Date1;

    }

    /**
     * @param Date1 "20180102"
     * @return "2018-01-02"
     */
    public static String formatDate(String Date1) {
        try {
            if (!TextUtils.isEmpty(Date1)) {

                // Same length rule as getFormateDate with dashes, so "20180102" gives
                // "2018-01-02".
                if (Date1.length() == 6) {
                    Date date = new SimpleDateFormat("yyyyMM").parse(Date1);

                    return new SimpleDateFormat("yyyy-MM").format(date);
                } else {
                    Date date = new SimpleDateFormat("yyyyMMdd").parse(Date1);
                    return new SimpleDateFormat("yyyy-MM-dd").format(date);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Date1;

    }
}

package com.zalderix.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration texts.
 */
public class DateFormatter {

    /**
     * The time (epoch milliseconds) in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd".
     */
    public static String format(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * A duration in seconds as hours and minutes: 4500 gives "1小时15分钟", 300 gives "5分钟".
     * Less than a minute counts as one minute.
     */
    public static String format(int seconds) {
        int minutes = Math.max(1, (seconds + 59) / 60);
        int hours = minutes / 60;
        minutes = minutes % 60;
        if (hours == 0) {
            return minutes + "分钟";
        }
        return minutes == 0 ? hours + "小时" : hours + "小时" + minutes + "分钟";
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}

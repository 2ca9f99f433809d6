package time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helpers for time texts in the app's "yyyy-MM-dd HH:mm:ss" form, whose text order is time order.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * @return a new list of the times, earliest first; null entries go last
     */
    public static List<String> sortTimes(List<String> times) {
        List<String> sorted = new ArrayList<>(times);
        Collections.sort(sorted, (a, b) -> a == null ? (b == null ? 0 : 1) : b == null ? -1 : a.compareTo(b));
        return sorted;
    }
}

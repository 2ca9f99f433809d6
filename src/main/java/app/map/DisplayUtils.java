/*
 * Static helpers, none of which keeps state. They convert dp and sp to pixels, check collections,
 * strings and objects for null or emptiness, and look up installed packages. They also hold the
 * coordinate transform that BaiduNavigator uses and format distances for display.
 */
package app.map;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.TypedValue;

import com.amap.api.maps.model.LatLng;

import java.util.Collection;
import java.util.List;

public class DisplayUtils {
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative results; for
        // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.size() <= 0;
    }

    public static boolean isNotEmpty(Collection collection) {
        return collection != null && collection.size() > 0;
    }

    public static int spToPx(Context context, int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static boolean isBlank(String s) {
        // Whitespace-only strings count as blank because the length is taken after trim.
        return s == null || s.trim().length() <= 0;
    }

    public static boolean isAppInstalled(Context context, String packName) {
        // Scans every installed package and compares names exactly; returns false if the list is
        // null or no name matches.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo packageInfo : packages) {
                if (packageInfo.packageName.equals(packName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Transforms the point in polar form, then adds fixed offsets. The new LatLng takes latitude
     * from the y result and longitude from the x result, the same way x and y were read.
     */
    public static LatLng convertToBaidu(LatLng source) {
        final double pi = 3.14159265358979324 * 3000.0 / 180.0;
        double sin, cos;
        double x = source.longitude;
        double y = source.latitude;
        // The radius gets a small sine term of latitude and the angle a small cosine term of
        // longitude, so the shift changes with position.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * pi);
        cos = Math.cos(theta);
        sin = Math.sin(theta);
        double bd_x = z * cos + 0.0065;
        double bd_y = z * sin + 0.006;

        return new LatLng(bd_y, bd_x);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static String formatDistance(Integer distance) {
        // Below 1000 the number is returned as metres unchanged. From 1000 up, integer division
        // truncates, so 1999 gives "1公里" and 2500 gives "2公里". A null argument fails when it is
        // unboxed.
        if (distance < 1000) {
            return distance + "米";
        } else {
            return distance / 1000 + "公里";
        }
    }
}

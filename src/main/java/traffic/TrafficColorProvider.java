package traffic;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.zalderix.logistics_driver.R;

/**
 * The colours a route is drawn in per traffic state (ARGB, from the app's colour resources), and
 * the conversion of a map position to the search service's point.
 */
public class TrafficColorProvider {

    public static int smoothColor(Context context) {
        return ContextCompat.getColor(context, R.color.traffic_smooth);
    }

    public static int slowColor(Context context) {
        return ContextCompat.getColor(context, R.color.traffic_slow);
    }

    public static int jamColor(Context context) {
        return ContextCompat.getColor(context, R.color.traffic_jam);
    }

    /**
     * @return the search-service point at the same latitude and longitude
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }
}

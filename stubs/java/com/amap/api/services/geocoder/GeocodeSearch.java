// Stand-in for the AMap search SDK's GeocodeSearch (a server, not reachable): reverse geocoding
// over the stand-in's local data set (com.amap.api.services.core.LocalPlaces). The address is the
// province, city and district nearest to the point (within 150 km) followed by the name of the
// nearest place within the query's radius, if any; a point far from every district gets an empty
// address. The answer reaches the listener on the main looper with code 1000. Only
// getFromLocationAsyn, the one call the app makes, is here.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final OnGeocodeSearchListener l = listener;
        if (l == null) {
            return;
        }
        LatLonPoint p = query.getPoint();
        StringBuilder address = new StringBuilder();
        String[] district = LocalPlaces.nearestDistrict(p.getLatitude(), p.getLongitude());
        if (district != null) {
            address.append(district[0]);
            if (!district[1].equals(district[0])) {
                address.append(district[1]);
            }
            address.append(district[2]);
            String[] place = LocalPlaces.nearestPlace(p.getLatitude(), p.getLongitude(), query.getRadius());
            if (place != null) {
                address.append(place[0]);
            }
        }
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address.toString()));
        new Handler(Looper.getMainLooper()).post(() -> l.onRegeocodeSearched(result, 1000));
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

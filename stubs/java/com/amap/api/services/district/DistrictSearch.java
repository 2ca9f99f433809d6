// Stand-in for the AMap search SDK's DistrictSearch (a server, not reachable): looks the query's
// name up among the provinces, cities and districts of the stand-in's local data set
// (com.amap.api.services.core.LocalPlaces; "杭州" and "杭州市" both match) and delivers the
// matches with their centres to the listener on the main looper. An unknown name gives an empty
// list.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;

import java.util.ArrayList;

public class DistrictSearch {
    private DistrictSearchQuery query = new DistrictSearchQuery();
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final OnDistrictSearchListener l = listener;
        if (l == null) {
            return;
        }
        ArrayList<DistrictItem> items = new ArrayList<>();
        for (String[] r : LocalPlaces.regionsNamed(query.getKeywords())) {
            items.add(new DistrictItem(new LatLonPoint(Double.parseDouble(r[2]), Double.parseDouble(r[3]))));
        }
        final DistrictResult result = new DistrictResult(items);
        new Handler(Looper.getMainLooper()).post(() -> l.onDistrictSearched(result));
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}

// Stand-in for the AMap search SDK's PoiSearchV2 (a server, not reachable): searches the stand-in's
// local place list (com.amap.api.services.core.LocalPlaces) by keyword, type and city, pages the
// matches (pages count from 1) and delivers the page to the listener on the main looper with code
// 1000, as the SDK delivers its asynchronous answers. A query with neither keyword nor type gets
// code 1901 (invalid parameter) and an empty page.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchV2 {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        ArrayList<PoiItemV2> page = new ArrayList<>();
        int code = 1000;
        if (query.keyword.trim().isEmpty() && query.type.trim().isEmpty()) {
            code = 1901;
        } else {
            List<String[]> all = LocalPlaces.searchPlaces(query.keyword, query.type, query.city);
            int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
            for (int i = from; i < all.size() && i < from + query.pageSize; i++) {
                String[] p = all.get(i);
                page.add(new PoiItemV2(p[0], new LatLonPoint(Double.parseDouble(p[3]), Double.parseDouble(p[4])), p[1], p[2]));
            }
        }
        final PoiResultV2 result = new PoiResultV2(page);
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(() -> l.onPoiSearched(result, rCode));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String type;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type == null ? "" : type;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(1, pageNum);
        }
    }
}

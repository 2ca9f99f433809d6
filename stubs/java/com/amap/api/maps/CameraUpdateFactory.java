// Stand-in for the AMap map SDK's CameraUpdateFactory: camera changes computed for real. Zoom is
// kept within 3..20; newLatLngBounds picks the centre and the largest zoom at which the bounds
// fit the MapView less the padding (Web Mercator).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing));
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing));
    }

    public static CameraUpdate changeTilt(final float tilt) {
        return new CameraUpdate((current, w, h) -> new CameraPosition(current.target, current.zoom, Math.max(0f, Math.min(60f, tilt)), current.bearing));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, w, h) -> {
            double left = Projection.worldX(bounds.southwest.longitude, 0);
            double right = Projection.worldX(bounds.northeast.longitude, 0);
            double top = Projection.worldY(bounds.northeast.latitude, 0);
            double bottom = Projection.worldY(bounds.southwest.latitude, 0);
            LatLng center = Projection.fromWorld((left + right) / 2, (top + bottom) / 2, 0);
            double zoom = MAX_ZOOM;
            if (right - left > 0) {
                zoom = Math.min(zoom, log2(Math.max(1, w - 2 * padding) / (right - left)));
            }
            if (bottom - top > 0) {
                zoom = Math.min(zoom, log2(Math.max(1, h - 2 * padding) / (bottom - top)));
            }
            return new CameraPosition(center, clampZoom((float) zoom), current.tilt, current.bearing);
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

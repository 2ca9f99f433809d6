/*
 * Wraps a map view. init attaches the view and passes the saved state to its onCreate, and
 * onStateChanged passes pause, resume and destroy events to the view. Camera targets are stored
 * first through setBounds and setCenter, then applied by animateToBounds and animateToDefault.
 * Those two methods log and return when their target is missing. Markers and polylines are added
 * with fixed styling that overwrites the caller's options.
 */
package mapview;

import lifecycle.MapLifecycle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.quabevik.core.util.Logger;

public class MapManager implements MapLifecycle {

    private MapView mapView;
    private LatLngBounds bounds;
    private LatLng center;

    /**
     * Must run before any other method here that touches the map, because they all dereference
     * mapView without a null check.
     */
    public void init(MapView mapView, Bundle savedInstanceState){
        this.mapView = mapView;
        mapView.onCreate(savedInstanceState);
        mapView.getMap().setAMapGestureListener(new AMapGestureListener() {
            @Override
            public void onDoubleTap(float v, float v1) {

            }

            @Override
            public void onSingleTap(float v, float v1) {

            }

            @Override
            public void onFling(float v, float v1) {

            }

            @Override
            public void onScroll(float v, float v1) {

            }

            @Override
            public void onLongPress(float v, float v1) {

            }

            @Override
            public void onDown(float v, float v1) {

            }

            @Override
            public void onUp(float v, float v1) {
            }

            @Override
            public void onMapStable() {
                CameraPosition position = mapView.getMap().getCameraPosition();
            }
        });
    }

    public void setCenter(LatLng latLng){
        this.center = latLng;
    }

    public void animateToBounds() {
        if(bounds == null){
            Logger.d("SimpleMapManager", "animateBounds", "no bounds");
            return;
        }
        // The second argument is the padding kept between the bounds and the view edges.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);
        mapView.getMap().animateCamera(cameraUpdate);
    }

    public void animateToDefault() {
        if(center == null){
            Logger.d("SimpleMapManager", "animateToDefault", "no mCenterLatLng");
            return;
        }

        LatLng latng = center;
        // CameraPosition takes target, zoom, tilt and bearing, so this is zoom 3, tilt 5 and
        // bearing 0 centered on the stored point.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latng, 3f, 5f, 0));
        mapView.getMap().animateCamera(update);
    }

    public Resources getResources() {
        return mapView.getResources();
    }

    /**
     * Modifies the caller's options: the icon is replaced by the decoded drawable resource bgRes
     * before the marker is added.
     */
    public void addMarker2(MarkerOptions markerOption, int bgRes) {
        markerOption
                .icon(BitmapDescriptorFactory
                        .fromBitmap(BitmapFactory.decodeResource(
                                getResources(), bgRes)))
                // 设置默认标记是否允许拖动
                .draggable(true);
        // 添加标记
        mapView.getMap().addMarker(markerOption);
    }

    /**
     * Modifies the caller's options, fixing width 20 and the given color before the line is added.
     */
    public void addPolyline2(PolylineOptions polylineOption, int color) {
        polylineOption
                .width(20)
                .color(color)
                // 不使用虚线
                .setDottedLine(false);
        // 添加到地图
        mapView.getMap().addPolyline(polylineOption);
    }

    /**
     * Any other state value is ignored. Creation is not handled here because init already calls
     * onCreate.
     */
    @Override
    public void onStateChanged(Context context, int state) {
        switch (state) {
            case 32://销毁时
            {
                mapView.onDestroy();
                break;
            }
            case 8://暂停时
            {
                mapView.onPause();
                break;
            }
            case 4://恢复时
            {
                mapView.onResume();
                break;
            }
            default:
                break;
        }
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}

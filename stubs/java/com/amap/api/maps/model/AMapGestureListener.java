// Stand-in for the AMap map SDK's AMapGestureListener: the touch gestures the stand-in MapView
// reports (it has no drawing, but it still takes touches) and the end of a camera move.
package com.amap.api.maps.model;

public interface AMapGestureListener {
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onMapStable();
}

// Stand-in for the AMap map SDK's MapView (a renderer, not rebuilt): a plain FrameLayout, usable
// from layouts, that draws no map. It owns the stand-in AMap, hands it taps, drags, flings, long
// presses and double taps, saves and restores the camera with the instance state, and clears the
// map on onDestroy. onResume/onPause have nothing to start or stop.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.amap.api.maps.MapView.camera";

    private AMap map;
    private final GestureDetector detector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                getMap().touchDown(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                getMap().scroll(dx, dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                getMap().fling(vx, vy);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                getMap().longPress(e.getX(), e.getY());
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                getMap().tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                getMap().doubleTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState, if any. */
    public void onCreate(Bundle savedInstanceState) {
        // Only the camera is restored here. The SDK's MapView needs this call before it shows a
        // map, but in this stub getMap works without it.
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (saved != null && saved.length == 5) {
            getMap().setCameraQuietly(new CameraPosition(new LatLng(saved[0], saved[1]),
                    (float) saved[2], (float) saved[3], (float) saved[4]));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) {
            map.destroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null && outState != null) {
            CameraPosition c = map.getCameraPosition();
            outState.putDoubleArray(CAMERA_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom, c.tilt, c.bearing});
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getMap().touchUp(event.getX(), event.getY());
        }
        return true;
    }
}

// Stand-in for the AMap map SDK's CameraUpdate: a change of camera made by CameraUpdateFactory and
// applied by AMap.moveCamera / animateCamera to the map's kept camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}

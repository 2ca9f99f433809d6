/*
 * Starts navigation to the bill's destination. The bill's map address is parsed as "lng,lat", a
 * location fix is taken, and GaoDeHelpter opens with the fix as start, the parsed point as end and
 * the unload address.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.oilmarket.util.GaoDeHelpter;
import com.zalderix.logistics_driver.oilmarket.util.OilLocationUtil;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.Toaster;

public class NavigationOperator extends BaseBillButtonOperator implements BillButtonOperator {
    @Override
    public void onClick(Context context, int position, final BillDataDelegate item, ViewHelper2 helper) {

        String addressMap = item.getAddressMap();
        // A missing or empty address shows a toast and returns before location starts.
        if (TextUtils.isEmpty(addressMap)) {
            Toaster.show(context, R.string.place_error, Gravity.CENTER);
            return;
        }
        // Longitude comes first, so "116.4,39.9" yields end latitude 39.9 and longitude 116.4.
        String[] latLngs = addressMap.split(",");
        final double lng = Double.parseDouble(latLngs[0]);
        final double lat = Double.parseDouble(latLngs[1]);
        OilLocationUtil.getInstance().startLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(final AMapLocation aMapLocation) {
                // Location is stopped and released on the first callback, and that callback's
                // coordinates become the route start.
                OilLocationUtil.getInstance().stopLocation();
                OilLocationUtil.getInstance().destroy();
                LatLng start = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLng end = new LatLng(lat, lng);
                new GaoDeHelpter(context, start.latitude, start.longitude, end.latitude, end.longitude, item.getUnloadAddress()).openGaoDe();
            }
        });
    }

    @Override
    public String getText() {
        return "导航前往";
    }
}

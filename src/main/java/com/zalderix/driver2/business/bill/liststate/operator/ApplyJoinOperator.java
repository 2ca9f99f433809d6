/*
 * Sends an entry request only when the device is near a configured site. onClick picks one of two
 * place lists from DataManager's common data by the bill's flag, shows loading, and starts an AMap
 * location; the listener measures the straight-line distance from the fix to each place. If any
 * place is under 10 km, apply posts the bill number to the bill's own join API. Each branch of the
 * listener stops and releases location, so one callback decides the outcome.
 */
package com.zalderix.driver2.business.bill.liststate.operator;

import android.content.Context;
import android.view.Gravity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.driver2.LoadingController;
import com.zalderix.driver2.business.bill.TransportBillTabFragment;
import com.zalderix.driver2.business.bill.liststate.BillButtonOperator;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.common.DataManager;
import com.zalderix.logistics_driver.entity.ResCommon;
import com.zalderix.logistics_driver.oilmarket.util.OilLocationUtil;
import com.google.gson.reflect.TypeToken;
import com.quabevik.adapter.util.ViewHelper2;
import com.quabevik.core.util.Logger;
import com.quabevik.core.util.Toaster;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ApplyJoinOperator extends BaseBillButtonOperator implements BillButtonOperator {

    @Override
    public void onClick(Context context, int position, BillDataDelegate item, ViewHelper2 helper) {

        ArrayList<ResCommon.ItemBean> location;

        // The flag chooses the list: getLgLocation when false, getPygtLocation when true.
        if (!item.isPygtLocation()) {
            location = DataManager.getCommon().getLgLocation();
        } else {
            location = DataManager.getCommon().getPygtLocation();
        }

        // A missing or empty list shows a toast and returns before loading is shown or location is
        // started, so nothing needs undoing.
        if (location == null || location.size() == 0) {
            Toaster.show(context, R.string.elc_place_error, Gravity.CENTER);
            return;
        }
        mAppContext.setLoading(true);
        // location is assigned in two branches and so is not effectively final; this copy is what
        // the anonymous listener can capture.
        ArrayList<ResCommon.ItemBean> finalLocation = location;
        OilLocationUtil.getInstance().startLocation(context, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Callbacks with a non-zero error code stop and release location and hide
                // loading.
                if (aMapLocation.getErrorCode() == 0) {
                    OilLocationUtil.getInstance().stopLocation();
                    OilLocationUtil.getInstance().destroy();
                    LatLng myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // succeeds if any configured place ("lng,lat") lies within 10 km
                    boolean isSuccess = false;
                    for (ResCommon.ItemBean itemBean : finalLocation) {
                        // Each name is read as "lng,lat", longitude first, so the order is swapped
                        // for LatLng: "120.1,30.2" gives lat 30.2, lng 120.1.
                        String[] latLngs = itemBean.getName().split(",");
                        double lng = Double.parseDouble(latLngs[0]);
                        double lat = Double.parseDouble(latLngs[1]);
                        LatLng latLng = new LatLng(lat, lng);
                        // calculateLineDistance gives metres, so dividing by 1000 yields
                        // kilometres: 9500 m becomes 9.5 and passes, 10000 m becomes 10.0 and
                        // fails.
                        float distance = AMapUtils.calculateLineDistance(latLng, myLatLng) / 1000;
                        Logger.d("MMMMMM", "距离" + distance);
                        if (distance < 10) {
                            isSuccess = true;
                            break;
                        }
                    }
                    LoadingController.hideLoading(mAppContext);
                    if (isSuccess) {
                        apply(item.getBillNo(), item.getJoinApi(), context);
                    } else {
                        // No place in range ends the flow here with no message and no request.
                        OilLocationUtil.getInstance().stopDestroyLocation();
                        return;
                    }

                } else {
                    OilLocationUtil.getInstance().stopDestroyLocation();
                    LoadingController.hideLoading(mAppContext);
                }
            }
        });
    }

    /**
     * Posts dispatchOrderCode to the given API; success toasts and reloads a
     * TransportBillTabFragment host through onRetry, failure toasts and stops location.
     */
    private void apply(String billNo, String joinApi, final Context context) {

        mAppContext.getPresenter().request(joinApi, MapUtil.newMap().append("dispatchOrderCode", billNo))
                .onSuccess(new TypeToken<HttpResult<Object>>() {
                }, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        Toaster.show(context, "申请成功");

                        if (mAppContext instanceof TransportBillTabFragment) {
                            ((TransportBillTabFragment) mAppContext).onRetry();
                        }
                    }
                })
                .onError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toaster.show(context, "申请失败");
                        OilLocationUtil.getInstance().stopDestroyLocation();

                    }
                })
                .execute();


    }

    @Override
    public String getText() {
        return "申请入厂";
    }
}

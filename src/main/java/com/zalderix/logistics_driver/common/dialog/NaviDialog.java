/*
 * Bottom-aligned dialog that offers three map apps for navigation. setRoute stores the start, the
 * destination and the destination name. onClick builds the navigator that matches the pressed
 * button from those values, calls navigate and closes the dialog; the cancel button only closes
 * it.
 */
package com.zalderix.logistics_driver.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.zalderix.driver2.common.dialog.DialogCallbacks;
import com.zalderix.driver2.common.dialog.DialogManagerDelegate;
import com.zalderix.logistics_driver.R;

import aspect.SingleClick;

import app.map.AmapNavigator;
import app.map.BaiduNavigator;
import app.map.QqMapNavigator;

public class NaviDialog extends DialogManagerDelegate.SimpleDialogManager {
    /**
     * These default to 0.0 and null, so setRoute must be called before a navigation button is
     * pressed.
     */
    private double srcLatitude, srcLongitude, dstLatitude, dstLongitude;
    private String destName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_navi;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onBindData(Context context, View root, Bundle savedInstanceState, DialogCallbacks.Callback callback) {
        super.onBindData(context, root, savedInstanceState, callback);
    }

    public void setRoute(double srcLatitude, double srcLongitude, double dstLatitude, double dstLongitude, String destName) {
        this.srcLatitude = srcLatitude;
        this.srcLongitude = srcLongitude;
        this.dstLatitude = dstLatitude;
        this.dstLongitude = dstLongitude;
        this.destName = destName;
    }

    @SingleClick
    @OnClick({R.id.nb_btn_navi, R.id.bd_btn_navi, R.id.qq_btn_navi, R.id.nb_btn_cancel})
    public void onClick(View view) {
        // The ids nb_btn_navi, bd_btn_navi and qq_btn_navi map to AmapNavigator, BaiduNavigator
        // and QqMapNavigator; each navigator gets the same five route values in the same order.
        switch (view.getId()) {
            case R.id.nb_btn_navi:
                AmapNavigator amapNaviUtils = new AmapNavigator(getContext(), srcLatitude, srcLongitude, dstLatitude, dstLongitude, destName);
                amapNaviUtils.navigate();
                dismissDialog();
                break;
            case R.id.bd_btn_navi:
                BaiduNavigator baiduNaviUtils = new BaiduNavigator(getContext(), srcLatitude, srcLongitude, dstLatitude, dstLongitude, destName);
                baiduNaviUtils.navigate();
                dismissDialog();
                break;
            case R.id.qq_btn_navi:
                QqMapNavigator qqNaviUtils = new QqMapNavigator(getContext(), srcLatitude, srcLongitude, dstLatitude, dstLongitude, destName);
                qqNaviUtils.navigate();
                dismissDialog();
                break;
            case R.id.nb_btn_cancel:
                dismissDialog();
                break;
        }
    }

}

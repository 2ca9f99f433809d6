/*
 * Starts route guidance to a destination, using the installed Amap app when its package is found
 * and the Amap web navigation page otherwise. A coordinate pair of zero is treated as "no current
 * position", so the start point is left out and the route begins wherever the app or page decides.
 * Each openGaoDe call rescans the installed packages into a static list before choosing.
 */
package com.zalderix.logistics_driver.oilmarket.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GaoDeHelpter {
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";

    private Context mContext;
    /**
     * X holds latitude and Y holds longitude, matching slat/slon below; 0 in either marks the
     * current position as unknown.
     */
    private double mCurrLocationX, mCurrLocationY;// 当前的纬度，经度
    private double mLocationX, mLocationY;// 目的的纬度，经度
    private String mStoreName;// 公司或加油站名
    /**
     * Static, so all instances share one list; it is cleared and refilled on every haveGaodeMap
     * call.
     */
    private static List<String> mPackageNames = new ArrayList<String>();

    /**
     * The context is stored and later used for startActivity, so it must be able to start
     * activities.
     */
    public GaoDeHelpter(Context context, double currLocationX,
                             double currLocationY, double locationX, double locationY,
                             String storeNa) {
        mCurrLocationX = currLocationX;
        mCurrLocationY = currLocationY;
        mLocationX = locationX;
        mLocationY = locationY;
        mContext = context;
        mStoreName = storeNa;
    }

    public void openGaoDe() {
        //如果安装了高德地图，启动高德自带的导航，否则启动网页
        if (haveGaodeMap()) {
            openGaodeMapToGuide();
        } else {
            openBrowserToGuide();
        }
    }

    /**
     *调用高德自带的导航
     * Uri.parse("androidamap://route?sourceApplication=amap" +"&sname=北京市海淀桥&dev=0&m=0&t=2");
     * t为导航方式(0:驾车，1:公交，2:步行)
     * 如果没有设置当前的纬度，经度。则直接 调用目标点 进行导航
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        Log.i("高德定位：","经度："+mCurrLocationY+" ,纬度："+mCurrLocationX);
        // Both coordinates must be non-zero to send a start point; for example latitude 30.5 with
        // longitude 0 drops slat and slon entirely.
        if (mCurrLocationX!=0 && mCurrLocationY!=0){
            //起点
            intent.setData(Uri.parse("androidamap://route?"+
                    "sourceApplication=amap"+
                    "&slat="+mCurrLocationX+
                    "&slon="+mCurrLocationY+
                    "&dlat="+mLocationX+
                    "&dlon="+mLocationY+
                    "&dname="+Uri.encode(mStoreName)+
                    "&dev=0"+
                    "&t=0"));
        }else {
            intent.setData(Uri.parse("androidamap://route?" +
                    "sourceApplication=amap"+
                    "&dlat=" + mLocationX +
                    "&dlon=" + mLocationY +
                    "&dname="+Uri.encode(mStoreName)+
                    "&dev=0"+
                    "&t=0"));
        }

        mContext.startActivity(intent);
    }

    /**
     * 根据地址启动网页导航
     * 若存在当前坐标，则同时带上起点
     */
    private void openBrowserToGuide() {
        Uri uri;
        if (mCurrLocationX!=0 && mCurrLocationY!=0){
            // The web page expects longitude first, so from and to are built as Y,X; the app URI
            // above uses separate lat and lon keys instead.
            uri = Uri.parse("http://uri.amap.com/navigation?"+
                    "from="+mCurrLocationY+","+mCurrLocationX+
                    "&to="+mLocationY+","+mLocationX+","+Uri.encode(mStoreName)+
                    "&mode=car"+
                    "&policy=1"+
                    "&src=mypage"+
                    "&coordinate=gaode"+
                    "&callnative=0");
        }else {
            uri = Uri.parse("http://uri.amap.com/navigation?"+
                    "to="+mLocationY+","+mLocationX+","+Uri.encode(mStoreName)+
                    "&mode=car"+
                    "&policy=1"+
                    "&src=mypage"+
                    "&coordinate=gaode"+
                    "&callnative=0");
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }

    /**
     * 初始化apk包名列表
     */
    public void initPackageManager() {

        PackageManager pm = mContext.getPackageManager();//得到pm对象
        // Flag 0 asks for basic package info only, which is all the packageName check needs.
        List<PackageInfo> packs = pm.getInstalledPackages(0);//得到安装的所有程序包

        mPackageNames.clear();
        // A null result leaves the list empty, which makes haveGaodeMap report the app as absent.
        if (packs != null) {
            for (int i = 0; i < packs.size(); i++) {
                PackageInfo pi = packs.get(i);
                mPackageNames.add(pi.packageName);
            }
        }
    }

    /**
     * 判断手机中是否安装高德地图客户端
     *
     * @return true 为已安装
     */
    public boolean haveGaodeMap() {
        // Rescanning on every call means an app installed or removed since the last check is seen.
        initPackageManager();
        if (mPackageNames.contains(GAODE_PACKAGE_NAME)) {
            return true;
        }
        return false;
    }
}

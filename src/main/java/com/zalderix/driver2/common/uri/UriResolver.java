/*
 * Holds one pending goods link between two calls. parseData reads id and online from a URI's
 * query, and a later handleUri opens the goods detail screen for it and then clears it, so each
 * parsed link launches only once.
 */
package com.zalderix.driver2.common.uri;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.quabevik.android.util2.LauncherIntent;

/**
 * 唯一入口类
 */
public final class UriResolver {

    /**
     * Shared static state; a URI missing id or online leaves any earlier value in place.
     */
    private static GoodData sGoodData ;

    /**
     * 解析数据
     * @param data uri
     */
    public static void parseData(Uri data){
        if(data == null){
            return;
        }
        String id = data.getQueryParameter("id");
        String online = data.getQueryParameter("online");
        if(TextUtils.isEmpty(id) || TextUtils.isEmpty(online)){
            return;
        }
        // Only the exact string "1" counts as online; "true" or "0" both give false.
        sGoodData = new GoodData(id, "1".equals(online));
    }
    /**
     * 根据保存的数据,启动相应的activity
     * @param activity 宿主
     */
    public static boolean handleUri(Activity activity){
        if(sGoodData != null){
            new LauncherIntent.Builder()
                    .setClass(activity, GoodDetailActivity.class)
                    .putExtra("arg1", sGoodData.getId())
                    .putExtra("arg2", sGoodData.isOnline())
                    .build()
                    .startActivityForResult(1);
            //处理成功,重置数据
            sGoodData = null;
            return true;
        }
        return false;
    }
}

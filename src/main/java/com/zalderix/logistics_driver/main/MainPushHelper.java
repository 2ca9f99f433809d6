/*
 * Turns a push type and id into a screen launch. Empty input, or a context that has already been
 * collected, is ignored. Type "51" starts GoodDetailActivity with the id in "arg1" and request
 * code 2; every other type does nothing.
 */
package com.zalderix.logistics_driver.main;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.driver2.business.running.GoodDetailActivity;
import com.quabevik.android.util2.LauncherIntent;

import java.lang.ref.WeakReference;

public class MainPushHelper{
    /**
     * Weak reference, so the helper does not keep the context alive. get() can return null once it
     * is collected, which handlePush checks before any launch.
     */
    private final WeakReference<Context> contextRef;
    MainPushHelper(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void handlePush(String pushType, String pushId){
        Log.d("MainPushHelper", "handlePush: pushType:" + pushType + ",pushId:" + pushId);
        if(TextUtils.isEmpty(pushType) || TextUtils.isEmpty(pushId)){
            return;
        }
        if(contextRef.get() == null){
            return;
        }
        switch (pushType){
            case "51":{
                LauncherIntent.Builder launcherIntent = new LauncherIntent.Builder();
                launcherIntent.setClass(contextRef.get(), GoodDetailActivity.class);
                launcherIntent.putExtra("arg1", pushId);
                launcherIntent.build().startActivityForResult(2);
                break;
            }
        }
    }
}

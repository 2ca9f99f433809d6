/*
 * Reads address.json from the app assets into a list of LocationAsset with Gson on the RxJava io
 * scheduler, and passes the list to the registered callback on that background thread. One shared
 * instance keeps the parsed list, so later starts reuse it unless the previous load gave null or
 * an empty list. release drops the callback and clears the weakly held context.
 */
package com.zalderix.logistics_driver;

import android.content.Context;

import com.zalderix.driver2.home.bean.LocationAsset;
import com.google.gson.Gson;
import typeface.TypefaceCompatUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * 本地地址加载器
 *
 */
public final class AddressLoader implements Runnable {
    /**
     * 本地加载的地址数据
     */
    private List<LocationAsset> locations;
    private AddressCallback callback;// 可空
    private WeakReference<Context> contextRef;// 可空
    private static class InstanceHolder{
        private static final AddressLoader INSTANCE = new AddressLoader();
    }
    public static AddressLoader getInstance(){
        return InstanceHolder.INSTANCE;
    }

    private List<LocationAsset> loadAddresses(){
        List<LocationAsset> list = null;
        InputStream in = null;
        InputStreamReader reader = null;
        // Returns null when the context was collected or released; start must have set contextRef
        // before this runs.
        final Context context = contextRef.get();
        if(context == null){
            return list;
        }
        try {
            in = context.getAssets().open("address.json");
            reader = new InputStreamReader(in);
            final Gson gson = new Gson();
            list = gson.fromJson(reader, new TypeToken<ArrayList<LocationAsset>>() {
            }.getType());
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Closing the reader also closes the asset stream under it; if open failed, reader is
            // still null here.
            TypefaceCompatUtil.closeQuietly(reader);
        }
        return list;
    }
    /**
     * start to load addresses
     */
    public void start(Context context) {
        this.contextRef = new WeakReference<>(context);

        io.reactivex.schedulers.Schedulers.io().scheduleDirect(this);
    }

    @Override
    public void run() {
        // A null list also covers an earlier failed load, so a failure is retried on the next
        // start.
        if(locations==null || locations.size() == 0){
            this.locations = loadAddresses();
        }
        //发送回调
        final AddressCallback callback = this.callback;
        if(callback == null){
            return;
        }
        callback.onAddressesLoaded(locations);
    }
    public void setCallback(AddressCallback callback){
        this.callback = callback;
    }
    public void release() {
        if(callback != null){
            callback = null;
        }
        if(contextRef == null){
            return;
        }
        contextRef.clear();
    }
    /**
     * the address callback
     */
    public interface AddressCallback{
        /**
         * called on addresses become ready.
         * @param locations the locations
         */
        void onAddressesLoaded(List<LocationAsset> locations);
    }
}

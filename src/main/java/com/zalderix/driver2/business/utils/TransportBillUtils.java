package com.zalderix.driver2.business.utils;

import android.app.Activity;
import android.content.Context;

import com.zalderix.driver2.PageView;
import com.zalderix.logistics_driver.eventbus.EventRefresh;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import http.HttpHelper;

/**
 * Posts one action on a bill (cancel, remind, receipts ...) through the page's presenter.
 */
public final class TransportBillUtils {

    private TransportBillUtils() {
    }

    /**
     * Same as {@link #postApi(PageView, Context, String, Map, String, boolean)} with the loading
     * indicator shown.
     */
    public static void postApi(PageView page, Context context, String api, Map<String, ?> params, String tip) {
        postApi(page, context, api, params, tip, true);
    }

    /**
     * Posts params to api. On success (a reply without data counts as one) it shows "tip 成功!",
     * posts a bill list refresh (EventRefresh 11) and finishes context when it is an Activity. On
     * failure it shows the error's message.
     *
     * @param showLoading whether the page shows its loading indicator until the reply
     */
    public static void postApi(PageView page, final Context context, String api, Map<String, ?> params,
                               String tip, boolean showLoading) {
        HttpHelper.request(context, page, api, params, tip, showLoading, new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventRefresh(EventRefresh.TYPE_TRANSPORT_BILL));
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}

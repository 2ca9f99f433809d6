/*
 * Turns notification clicks into app screens. Messages reaching onMessage are parsed from their
 * raw JSON with Gson into a ModelNotify, and its extra is used. Intents reaching onResume are read
 * from their "event" and "sourceId" extras instead. Both paths end in dispatchEvent, which maps
 * the event code to PageNavigator calls and then finishes the activity. onNewIntent stores each
 * new intent so the next onResume reads its extras rather than the old ones.
 */
package com.zalderix.logistics_driver.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalderix.common.network.HttpResult;
import com.zalderix.common.utils.LogUtil;
import com.zalderix.common.utils.MapUtil;
import com.zalderix.logistics_driver.R;
import com.zalderix.logistics_driver.entity.ModelNotify;
import com.zalderix.logistics_driver.entity.ResUserCenter;
import com.zalderix.logistics_driver.oilmarket.network.OilMarketHttpFactory;
import com.zalderix.logistics_driver.utils.PageNavigator;
import com.zalderix.passport.rx.HttpFunc;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

public class MiPushActivity extends UmengNotifyClickActivity {
    public static final String TAG = MiPushActivity.class.getName();

    /**
     * A null event or an empty event code falls back to "0", which opens only the main screen. A
     * missing source id becomes "". For example, event "51" with source id "abc" opens the main
     * screen carrying "51" and "abc".
     */
    private void dispatchEvent(ModelNotify.ExtraBean event) {
        String eventType = event != null && !TextUtils.isEmpty(event.getEvent()) ? event.getEvent() : "0";
        String sourceId = event != null && !TextUtils.isEmpty(event.getSourceId()) ? event.getSourceId() : "";
        // open the page that belongs to the push event type
        switch (eventType) {
            case "51":
                PageNavigator.openMainWithExtras(MiPushActivity.this, "51", sourceId);
                break;
            case "11":
            case "12":
                PageNavigator.openMainWithTab(MiPushActivity.this, 4);
                break;
            // Starts two pages in sequence: the main screen first, then the quotation page.
            case "41":
                PageNavigator.openMain(this);
                PageNavigator.openQuotation(this);
                break;
            case "21":
            case "24":
            case "22":
                PageNavigator.openMainWithArgs(MiPushActivity.this, 2, "全部");
                break;
            case "23":
                PageNavigator.openWallet(this);
                break;
            case "0":
                PageNavigator.openMain(this);
                break;
            // Codes "1" and "2" open no page. They request v1/user/center on the io scheduler;
            // success calls finish() on the main thread, and errors are dropped.
            case "1":
            case "2":
                OilMarketHttpFactory.getInstance().getHttpMethods().getApi().get("v1/user/center", MapUtil.newMap())
                        .map(new HttpFunc<ResUserCenter>(new com.google.gson.reflect.TypeToken<HttpResult<ResUserCenter>>() {
                        }.getType()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ResUserCenter>() {
                            @Override
                            public void accept(ResUserCenter resUserCenter) throws Exception {
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                break;
            case "31":
                PageNavigator.openMainWithTab(MiPushActivity.this, 2);
                PageNavigator.openRunning(this);
                break;
            // Any code not listed above opens the main screen, the same as "0".
            default:
                PageNavigator.openMain(this);
                break;
        }
        // Runs after every branch, including "1" and "2", whose request may still be pending.
        MiPushActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
    }

    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);
        // The raw payload as JSON text. When it is empty, dispatch gets null, so the main screen
        // opens.
        String info = msg.getRaw().toString();
        if (TextUtils.isEmpty(info)) {
            dispatchEvent(null);
            return;
        }
        ModelNotify.ExtraBean extra = null;
        // Any exception while parsing or reading the extra is logged and leaves extra null; this
        // includes a null ModelNotify.
        try {
            Gson gson = new Gson();
            ModelNotify resp = gson.fromJson(info, ModelNotify.class);
            extra = resp.getExtra();
        } catch (Exception e) {
            android.util.Log.e(TAG, e.getMessage());
        } finally {
            // dispatched even when parsing failed, then with no extra
            dispatchEvent(extra);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onResume would still return the intent that first created
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dispatches on every resume from the current intent. With no bundle or no "event" key,
        // the event stays "0" and the main screen opens.
        Bundle bundle = getIntent().getExtras();
        LogUtil.d(TAG, null == bundle ? "bundle:null" : "bundle:" + bundle.toString());
        String event = "0";
        String sourceId = "";
        if (null != bundle) {
            // getString returns null for a non-string value. dispatchEvent treats a null event as
            // empty, so it becomes "0".
            for (String key : bundle.keySet()) {
                if ("event".equals(key)) {
                    event = bundle.getString(key);
                }
                if ("sourceId".equals(key)) {
                    sourceId = bundle.getString(key);
                }
            }
        }
        ModelNotify.ExtraBean extra = new ModelNotify.ExtraBean();
        extra.setEvent(event);
        extra.setSourceId(sourceId);
        dispatchEvent(extra);
    }
}

// Stand-in for Umeng push (not served by any registry): the service that push messages are handed
// to. Each intent it is started with goes to onMessage on a worker thread.
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengMessageService extends IntentService {

    public UmengMessageService() {
        super("UmengMessageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onMessage(this, intent);
        }
    }

    public abstract void onMessage(Context context, Intent intent);
}

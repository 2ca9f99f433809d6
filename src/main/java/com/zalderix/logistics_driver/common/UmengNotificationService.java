/*
 * Receives push messages, parses the JSON "body" extra into ModelPush and posts an EventPush
 * carrying the extra's key on the default EventBus.
 */
package com.zalderix.logistics_driver.common;

import android.content.Context;
import android.content.Intent;

import com.zalderix.logistics_driver.entity.ModelPush;
import com.zalderix.logistics_driver.eventbus.EventPush;
import com.google.gson.Gson;
import com.umeng.message.UmengMessageService;

import org.greenrobot.eventbus.EventBus;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        try {
            Gson gson = new Gson();
            ModelPush modelPush = gson.fromJson(body, ModelPush.class);
            // A message with no extra posts an empty key. A null body makes Gson return null, and
            // a malformed one throws; both are caught below and only printed, so no event is
            // posted.
            EventBus.getDefault().post(new EventPush(modelPush.getExtra() != null
                    ? modelPush.getExtra().getKey()
                    : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

// Stand-in for Umeng push (not served by any registry): the screen that a vendor-channel
// notification click opens. When its intent carries the message JSON under "body", that message
// is parsed and handed to onMessage; without a body nothing is delivered.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        deliver(intent);
    }

    /** Called with the clicked message. */
    protected void onMessage(UMessage msg) {
        Log.d("UmengNotifyClick", "message " + msg.getRaw());
    }

    private void deliver(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (TextUtils.isEmpty(body)) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            Log.e("UmengNotifyClick", "bad message body: " + e.getMessage());
        }
    }
}

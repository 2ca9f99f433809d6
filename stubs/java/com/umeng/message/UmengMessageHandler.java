// Stand-in for Umeng push (not served by any registry): handles custom messages that PushAgent
// delivers. No push server reaches this machine, so none arrive unless code delivers one.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** Called for each custom (non-notification) message; the base class only logs it. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
        Log.i("UmengMessageHandler", "custom message not handled: " + msg.getRaw());
    }
}

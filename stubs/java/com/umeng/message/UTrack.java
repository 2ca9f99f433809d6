// Stand-in for Umeng push (not served by any registry): message statistics and the alias callback.
// Clicks are counted in memory per message id; nothing is sent.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class UTrack {

    /** Told whether an alias operation succeeded, with a message. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }

    private static UTrack instance;

    private final Map<String, Integer> clicks = new HashMap<>();

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public synchronized void trackMsgClick(UMessage msg) {
        String id = msg.getRaw().optString("msg_id", "");
        Integer count = clicks.get(id);
        clicks.put(id, count == null ? 1 : count + 1);
        Log.d("UTrack", "message click " + id + " x" + clicks.get(id));
    }
}

// Stand-in for Umeng push (not served by any registry). There is no push server here, so register
// always reports a failure and no device token is issued. Aliases are kept in memory (one per alias
// type) and each alias call tells its callback the result at once. The message handler and the
// notification settings are kept; no message arrives from outside.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.api.UPushRegisterCallback;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    static final String ERROR_NO_SERVER = "-1";

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();
    private int displayNotificationNumber;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private UmengMessageHandler messageHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        pushIntentServiceClass = serviceClass;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** Asks the push server for a device token; none can be reached, so this always fails. */
    public void register(UPushRegisterCallback callback) {
        Log.i("PushAgent", "register: no push server (notifications kept " + displayNotificationNumber
                + ", service " + pushIntentServiceClass + ", handler " + (messageHandler != null) + ")");
        callback.onFailure(ERROR_NO_SERVER, "no push server reachable, no device token issued");
    }

    /** Sets the alias of the given type, replacing the earlier one of that type. */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        callback.onMessage(true, "alias " + alias + " set for " + type);
    }

    /** Removes the alias of the given type if it is the one set. */
    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            removed = alias != null && alias.equals(aliases.get(type));
            if (removed) {
                aliases.remove(type);
            }
        }
        callback.onMessage(removed, removed ? "alias " + alias + " deleted for " + type
                : "alias " + alias + " is not set for " + type);
    }
}

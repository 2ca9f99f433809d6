/*
 * Receives broadcasts and passes any "error_code" int to the registered PaymentCallback. Intents
 * without that extra, or arriving before a listener is set, are ignored.
 */
package com.zalderix.logistics_driver.mine.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PaymentBroadCast extends BroadcastReceiver {

    private PaymentCallback listener;

    public void setListener(PaymentCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("error_code")) {
            if (listener != null) {
                // Because hasExtra passed, -2 shows up here only when the extra exists but is not
                // an int.
                listener.onErrorCode(intent.getIntExtra("error_code", -2));
            }
        }
    }

    interface PaymentCallback {
        void onErrorCode(int code);
    }
}

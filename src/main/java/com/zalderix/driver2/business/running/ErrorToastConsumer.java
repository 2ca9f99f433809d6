/*
 * Shows a failed save request as a toast, using the throwable's message.
 */
package com.zalderix.driver2.business.running;

import android.text.TextUtils;

import com.zalderix.logistics_driver.R;
import com.quabevik.core.util.Toaster;

import io.reactivex.functions.Consumer;

class ErrorToastConsumer implements Consumer<Throwable> {
    final AddRunningPathActivity activity;

    ErrorToastConsumer(AddRunningPathActivity addRunningPathActivity) {
        activity = addRunningPathActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        String msg = throwable.getMessage();
        // A null or empty message falls back to the generic submit-failed string, so the toast is
        // never blank.
        if (TextUtils.isEmpty(msg)) {
            msg = activity.getString(R.string.app_failed_to_submit_order);
        }
        Toaster.show(activity.getApplication(), msg);
    }
}

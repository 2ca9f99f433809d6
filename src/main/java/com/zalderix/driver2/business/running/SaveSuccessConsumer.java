/*
 * Handles a successful route save by returning RESULT_OK to the calling screen and closing the
 * page.
 */
package com.zalderix.driver2.business.running;

import android.app.Activity;

import com.zalderix.driver2.home.bean.SimpleData;
import com.zalderix.logistics_driver.R;
import com.quabevik.core.util.Toaster;

import io.reactivex.functions.Consumer;

class SaveSuccessConsumer implements Consumer<SimpleData> {
    final AddRunningPathActivity activity;

    SaveSuccessConsumer(AddRunningPathActivity addRunningPathActivity) {
        activity = addRunningPathActivity;
    }

    @Override
    public void accept(SimpleData simpleData) throws Exception {
        // The result is set before finish so the caller receives it; the toast uses the
        // application context, which outlives the finishing activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        Toaster.show(activity.getApplication(), activity.getString(R.string.app_save_success));
    }
}

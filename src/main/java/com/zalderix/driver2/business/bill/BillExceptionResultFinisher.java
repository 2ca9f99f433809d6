/*
 * Runnable that, when run, sets RESULT_OK on the exception-apply screen and then finishes it, so
 * the launching screen receives that result.
 */
package com.zalderix.driver2.business.bill;

import android.app.Activity;

class BillExceptionResultFinisher implements Runnable {

    final BillExceptionApplyActivity activity;
    BillExceptionResultFinisher(BillExceptionApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

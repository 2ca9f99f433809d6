/*
 * Runnable that, when run, marks the appraisal screen's result as RESULT_OK and then finishes it.
 */
package com.zalderix.driver2.business.bill;

import android.app.Activity;

class AppraisalResultFinisher implements Runnable {

    final AppraisalActivity activity;
    AppraisalResultFinisher(AppraisalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

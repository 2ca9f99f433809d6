/*
 * Hides the activity's loading indicator; it is registered as the save request's completion
 * action.
 */
package com.zalderix.driver2.business.running;

class DismissLoadingRunnable implements Runnable {
    final AddRunningPathActivity activity;

    DismissLoadingRunnable(AddRunningPathActivity addRunningPathActivity) {
        activity = addRunningPathActivity;
    }

    @Override
    public void run() {
        activity.getNavigator().hideLoading();
    }
}

/*
 * Counts started activities and, when the app returns to the foreground after all of them stopped,
 * calls a one-shot listener with the activity that started. A stop that brings the count to zero,
 * except during a configuration change, arms the wait; the next start disarms it, then fires and
 * clears the listener if one is set.
 */
package com.zalderix.logistics_driver;

import android.app.Activity;
import android.os.Bundle;

public final class ForegroundWatcher implements android.app.Application.ActivityLifecycleCallbacks {
   private static final ForegroundWatcher INSTANCE;
   private OnForegroundListener listener;
   private int startedCount;
   private boolean waitingForForeground;

   static {
      INSTANCE = new ForegroundWatcher();
   }

   public static ForegroundWatcher getInstance() {
      return INSTANCE;
   }

   /**
    * Sets the listener for the next return to the foreground; it fires once.
    */
   public void setOnForegroundListener(OnForegroundListener listener) {
      this.listener = listener;
   }

   @Override
   public void onActivityStarted(Activity activity) {
      startedCount++;
      // If no listener is set when the app returns, the wait is still disarmed, so a listener set
      // afterwards waits for the next background cycle.
      if (waitingForForeground) {
         waitingForForeground = false;
         if (listener != null) {
            listener.onForeground(activity);
            listener = null;
         }
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
      startedCount--;
      if (startedCount == 0 && !activity.isChangingConfigurations()) {
         waitingForForeground = true;
      }
   }

   @Override public void onActivityCreated(Activity activity, Bundle bundle) {

   }

   @Override public void onActivityResumed(Activity activity) {

   }

   @Override public void onActivityPaused(Activity activity) {

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   public interface OnForegroundListener {

      void onForeground(Activity activity);

   }
}

/*
 * Static entry points that post show or hide loading-dialog tasks for a page onto the main thread.
 */
package com.zalderix.driver2;

import com.quabevik.core.util.MainThreadRunner;

public final class LoadingController {

  public static void showLoading(PageView page, boolean async) {
    MainThreadRunner.post(new ShowLoadingTask(page, async));
  }

  public static void hideLoading(PageView page) {
    MainThreadRunner.post(new HideLoadingTask(page));
  }
}

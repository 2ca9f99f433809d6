/*
 * Contract a list footer follows to switch between loading, end-of-list, retry and error displays.
 */
package com.zalderix.logistics_driver.view.footerView;

import android.view.View;

public interface LoadMoreFooter {
    void showLoading();
    void showNoMore(CharSequence showMessage);
    void showRetry(View.OnClickListener onClick);
    void showError(boolean showMessage);

}

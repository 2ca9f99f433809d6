package http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quabevik.core.util.Toaster;
import com.zalderix.common.network.HttpResult;
import com.zalderix.driver2.LoadingController;
import com.zalderix.driver2.PageView;

import java.util.Map;

/**
 * Submits a form of a page and closes the page when it is accepted.
 */
public final class HttpHelper {

    private HttpHelper() {
    }

    /**
     * Posts params to url through the page's presenter. On success (a reply without data counts
     * as one) it shows "tip 成功!" when a tip is given, then runs onSuccess, or without one finishes
     * the context when it is an activity. On failure it shows the error's message.
     *
     * @param showLoading whether the page shows its loading indicator until the reply
     */
    public static void request(final Context context, final PageView page, String url, Map<String, ?> params,
                               final String tip, final boolean showLoading, final Runnable onSuccess) {
        if (showLoading) {
            LoadingController.showLoading(page, false);
        }
        page.getPresenter().request(url, params)
                .onSuccess(new TypeToken<HttpResult<Object>>() {
                }, o -> succeed(context, tip, onSuccess))
                .onError(throwable -> {
                    if (throwable instanceof NullPointerException) {
                        succeed(context, tip, onSuccess);
                    } else {
                        throwable.printStackTrace();
                        Toaster.show(context, throwable.getMessage());
                    }
                })
                .onComplete(() -> {
                    if (showLoading) {
                        LoadingController.hideLoading(page);
                    }
                })
                .execute();
    }

    private static void succeed(Context context, String tip, Runnable onSuccess) {
        if (!TextUtils.isEmpty(tip)) {
            Toaster.show(context, tip + " 成功!");
        }
        if (onSuccess != null) {
            onSuccess.run();
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

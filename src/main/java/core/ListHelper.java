package core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The list pages' default handling of replies: the first page of a request that may be cached is
 * kept, and shown again while the device is offline.
 */
public final class ListHelper {

    private static final Map<String, Object> CACHE = new HashMap<>();

    private ListHelper() {
    }

    public static void handleResponse(ListPresenter.ListPresenterView view, String key, boolean useCache, Object data) {
        if (useCache && data != null) {
            synchronized (CACHE) {
                CACHE.put(key, data);
            }
        }
    }

    /**
     * Answers a first-page load from the cache while offline.
     *
     * @return true when the load was answered
     */
    public static boolean shouldInterceptLoad(ListPresenter.ListPresenterView view, ListPresenter presenter) {
        if (!presenter.isFirstPage()) {
            return false;
        }
        com.zalderix.driver2.BaseListActivity.RequestSpec spec = view.getRequestSpec();
        if (spec == null || !spec.useCache || isOnline(view.getRefreshLayout().getContext())) {
            return false;
        }
        Object cached;
        synchronized (CACHE) {
            cached = CACHE.get(spec.key);
        }
        if (cached == null) {
            return false;
        }
        presenter.onLoadComplete(true, view.getListData(cached));
        return true;
    }

    private static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

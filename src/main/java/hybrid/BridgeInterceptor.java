package hybrid;

import android.net.Uri;

/**
 * A url interceptor that takes over no url: every in-app h5forward opens its page.
 * Override shouldOverrideUrl to handle some of them in the page itself.
 */
public interface BridgeInterceptor extends HybridJsBridge.UrlOverrideListener {
    @Override
    default boolean shouldOverrideUrl(String host, Uri uri) {
        return false;
    }
}

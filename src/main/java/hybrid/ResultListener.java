package hybrid;

import com.zalderix.common.network.HttpResult;

/**
 * Sees the parsed result of each h5request before the page's callback gets it.
 */
public interface ResultListener {
    void onResult(String json, HttpResult result);
}

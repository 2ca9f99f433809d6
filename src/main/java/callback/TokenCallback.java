package callback;

import com.zalderix.common.network.HttpResult;

/**
 * Told of every reply that HttpFunc parses, with the platform it came from, so that the app can log
 * the user out when the server rejects the token.
 */
public interface TokenCallback {
    void onResult(String key, HttpResult result);
}

package apierror;

import com.zalderix.common.network.ApiException;

/**
 * Tells an error the server answered (an {@link ApiException} with its code and message), which
 * the pages hand to their state view or presenter, from any other failure (network, parsing).
 */
public final class ApiErrorChecker {

    private ApiErrorChecker() {
    }

    public static boolean isApiError(Throwable throwable) {
        return throwable instanceof ApiException;
    }
}

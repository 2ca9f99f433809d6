package core;

/**
 * The list pages' default handling of replies and loads: replies are shown as they come, and every
 * later page is loaded from the server (a page that has no later pages answers them itself).
 */
public final class ListHelper {

    private ListHelper() {
    }

    public static void handleResponse(ListPresenter.ListPresenterView view, String key, boolean useCache, Object data) {
    }

    /**
     * @return false: no load is answered here, so every later page is loaded from the server
     */
    public static boolean shouldInterceptLoad(ListPresenter.ListPresenterView view, ListPresenter presenter) {
        return false;
    }
}

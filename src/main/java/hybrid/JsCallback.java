package hybrid;

/**
 * Gets the tag of a header menu item that was clicked; the tag names the JS function to call.
 */
public interface JsCallback {
    void onHeaderAction(String event);
}

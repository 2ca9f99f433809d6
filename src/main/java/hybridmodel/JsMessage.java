package hybridmodel;

/**
 * A message from H5: an action and its data.
 */
public class JsMessage {
    private String action;
    private String data;

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }
}

package bean;

/**
 * h5set's message: the key and value to store and the JS function told of the outcome.
 */
public class SetBean {
    private String key;
    private String value;
    private String callback;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getCallback() {
        return callback;
    }
}

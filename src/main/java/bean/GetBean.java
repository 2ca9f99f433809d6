package bean;

/**
 * h5get's message: the key to read and the JS function that gets the value.
 */
public class GetBean {
    private String key;
    private String callback;

    public String getKey() {
        return key;
    }

    public String getCallback() {
        return callback;
    }
}

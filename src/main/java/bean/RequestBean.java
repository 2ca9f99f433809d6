package bean;

/**
 * h5request's message: the platform whose api base the path joins, the params (a JSON text), the
 * method ("get", "post", "post-form", "put", "patch", "delete") and the JS function that gets the
 * answer.
 */
public class RequestBean {
    private String platform;
    private String path;
    private String params;
    private String method;
    private String callback;

    public String getPlatform() {
        return platform;
    }

    public String getPath() {
        return path;
    }

    public String getParams() {
        return params;
    }

    public String getMethod() {
        return method;
    }

    public String getCallback() {
        return callback;
    }
}

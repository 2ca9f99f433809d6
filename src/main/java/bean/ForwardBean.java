package bean;

/**
 * h5forward's message: the url to open, in the app (a hybrid:// path) or as an H5 page of the
 * platform, and the action ("normal" or "clean").
 */
public class ForwardBean {
    private boolean inApp;
    private String url;
    private String platform;
    private String action;

    public boolean isInApp() {
        return inApp;
    }

    public String getUrl() {
        return url;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAction() {
        return action;
    }
}

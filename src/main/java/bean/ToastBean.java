package bean;

/**
 * h5toast's message: the type ("success", "error" or "normal") and the text.
 */
public class ToastBean {
    private String type;
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}

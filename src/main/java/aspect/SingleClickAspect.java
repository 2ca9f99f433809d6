package aspect;

/**
 * The click-throttling aspect behind {@link SingleClick}. The handlers were woven ahead of time:
 * each builds its key (class, method, view) and compares it with the last accepted click held
 * here, dropping a repeat within the annotation's duration and proceeding otherwise. One instance
 * holds the last accepted key and time for every guarded handler.
 */
public class SingleClickAspect {

    private static final SingleClickAspect INSTANCE = new SingleClickAspect();

    private long lastClickTime;
    private String lastClickKey;

    public static SingleClickAspect aspectOf() {
        return INSTANCE;
    }

    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickTime(SingleClickAspect aspect, long time) {
        aspect.lastClickTime = time;
    }

    public static String getLastClickKey(SingleClickAspect aspect) {
        return aspect.lastClickKey;
    }

    public static void setLastClickKey(SingleClickAspect aspect, String key) {
        aspect.lastClickKey = key;
    }
}

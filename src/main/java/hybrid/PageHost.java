package hybrid;

/**
 * The page that hosts a bridge (HybridJsBridge.setPageListener). The bridge only keeps it; it
 * calls nothing on it.
 */
public interface PageHost {
}

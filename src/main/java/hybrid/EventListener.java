package hybrid;

import bean.EventBean;

/**
 * Receives the interaction events that H5 sends through h5event, on the main thread.
 */
public interface EventListener {
    void onEvent(EventBean bean);
}

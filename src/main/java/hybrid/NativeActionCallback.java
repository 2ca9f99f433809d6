package hybrid;

import bean.EventBean;

import hybridmodel.NativeAction;

/**
 * An EventListener that takes each h5event as a NativeAction (a name and its params).
 */
public interface NativeActionCallback extends EventListener {
    void onAction(NativeAction action);

    @Override
    default void onEvent(EventBean bean) {
        onAction(bean);
    }
}

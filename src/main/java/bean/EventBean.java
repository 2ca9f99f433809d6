package bean;

import hybridmodel.NativeAction;

/**
 * h5event's message; it is also posted on the EventBus.
 */
public class EventBean extends NativeAction {
}

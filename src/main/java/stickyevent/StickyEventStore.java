package stickyevent;

import com.zalderix.logistics_driver.eventbus.IBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the sticky events of the default EventBus.
 */
public final class StickyEventStore {

    private StickyEventStore() {
    }

    /**
     * @return the sticky event of that class when it is of the given type, else null
     */
    public static <T extends IBusEvent> T get(Class<T> eventClass, int type) {
        T event = EventBus.getDefault().getStickyEvent(eventClass);
        return event != null && event.getType() == type ? event : null;
    }
}

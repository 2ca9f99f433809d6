package component;

import android.content.Context;

import com.quabevik.android.component.AppComponent;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps a bill list page subscribed to the default EventBus (for its refresh events) from
 * {@link #init()} until the page is destroyed.
 */
public class BillListComponent implements AppComponent {

    private static final int STATE_DESTROY = 32;

    private final Object subscriber;

    public BillListComponent(Object subscriber) {
        this.subscriber = subscriber;
    }

    public void init() {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    @Override
    public void onLifecycleChanged(Context context, int state) {
        if (state == STATE_DESTROY && EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}

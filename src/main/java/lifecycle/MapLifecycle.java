package lifecycle;

import android.content.Context;

import com.quabevik.android.component.AppComponent;
import com.quabevik.android.component.AppComponentObserver;

/**
 * A map helper that follows its page's lifecycle. A page adds it either as a component
 * (onLifecycleChanged) or as an observer (onStateChanged); an implementation writes one of the
 * two, and the other passes the state on to it.
 */
public interface MapLifecycle extends AppComponent, AppComponentObserver {

    @Override
    default void onLifecycleChanged(Context context, int state) {
        onStateChanged(context, state);
    }

    @Override
    default void onStateChanged(Context context, int state) {
        onLifecycleChanged(context, state);
    }
}

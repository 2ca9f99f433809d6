package item;

import com.zalderix.driver2.impl.Listener;

/**
 * A choice offered to the user, carrying what it acts with once chosen.
 */
public abstract class Item {

    private final Listener listener;

    protected Item(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }
}

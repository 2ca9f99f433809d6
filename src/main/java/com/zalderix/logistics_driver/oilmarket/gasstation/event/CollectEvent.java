package com.zalderix.logistics_driver.oilmarket.gasstation.event;

/**
 * Posted on EventBus when a station is added to or removed from the favourites, so the lists
 * showing that station can update its favourite state.
 */
public class CollectEvent {
    private final boolean collect;
    private final String id;

    public CollectEvent(boolean collect, String id) {
        this.collect = collect;
        this.id = id;
    }

    /**
     * The station id.
     */
    public String getId() {
        return id;
    }

    public boolean isCollect() {
        return collect;
    }
}

package com.zalderix.driver2.common.uri;

/**
 * A goods source named by a link: its id and whether it is an online source.
 */
final class GoodData {

    private final String id;
    private final boolean online;

    GoodData(String id, boolean online) {
        this.id = id;
        this.online = online;
    }

    String getId() {
        return id;
    }

    boolean isOnline() {
        return online;
    }
}

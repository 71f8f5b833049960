package com.ll.llgame.module.open.util;

import java.util.HashSet;
import java.util.Set;

/**
 * The games whose server openings the user is reminded of, as the server last told or as the
 * user changed them since.
 */
public final class NetworkChangeSubscriber {

    private static final NetworkChangeSubscriber INSTANCE = new NetworkChangeSubscriber();

    private final Set<Long> subscribed = new HashSet<>();

    private NetworkChangeSubscriber() {
    }

    public static NetworkChangeSubscriber getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSubscribed(long appId) {
        return subscribed.contains(appId);
    }

    public synchronized void setSubscribed(long appId, boolean subscribed) {
        if (subscribed) {
            this.subscribed.add(appId);
        } else {
            this.subscribed.remove(appId);
        }
    }
}

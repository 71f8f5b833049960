/*
 * Eager singleton holding a copy-on-write list of callbacks; subscribe adds one unless an equal
 * one is already there.
 */
package com.client.app.ui.remote.callback;

import com.chad.library.adapter.base.DataCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process-wide list of load callbacks subscribed by presenters.
 */
public final class CallbackHub {
    public static final CallbackHub instance = new CallbackHub();

    /**
     * Copy-on-write lets the list be read while another thread subscribes, without locking.
     */
    private final List<DataCallback<?>> callbacks = new CopyOnWriteArrayList<>();

    private CallbackHub() {
    }

    public CallbackHub getInstance() {
        return this;
    }

    public void subscribe(DataCallback<?> callback) {
        // Duplicates are found with equals, so a callback subscribed twice is stored once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}

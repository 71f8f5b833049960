package com.client.app.ui.remote.callback;

import com.chad.library.adapter.base.DataCallback;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The process-wide set of load callbacks subscribed by presenters, held weakly so that a callback
 * of a detached presenter goes with it.
 */
public final class CallbackHub {
    public static final CallbackHub instance = new CallbackHub();

    private final Set<DataCallback<?>> callbacks = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private CallbackHub() {
    }

    public CallbackHub getInstance() {
        return this;
    }

    public void subscribe(DataCallback<?> callback) {
        callbacks.add(callback);
    }
}

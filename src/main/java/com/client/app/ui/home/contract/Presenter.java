/*
 * attach hands over the ItemListener, detach drops it, and subscribeCallback registers where load
 * results go.
 */
package com.client.app.ui.home.contract;

import com.chad.library.adapter.base.DataCallback;

/**
 * A presenter keeping an ItemListener between attach and detach, whose loads are answered through
 * a subscribed callback.
 */
public interface Presenter {

    void attach(ItemListener listener);

    void detach();

    void subscribeCallback(DataCallback<?> callback);
}

/*
 * Keeps the attached ItemListener inside a ListenerHolder and hands data callbacks to the shared
 * CallbackHub. attach builds a new holder each time, and detach empties and drops it;
 * subscribeCallback does not depend on either.
 */
package app.discover;

import com.client.app.ui.home.contract.ItemListener;
import com.client.app.ui.home.contract.Presenter;
import com.client.app.ui.remote.callback.CallbackHub;
import com.chad.library.adapter.base.DataCallback;

public final class RecommendPresenter2 implements Presenter {
    public RecommendPresenter2.ListenerHolder callbackHolder;

    @Override
    public void detach() {
        if (this.callbackHolder != null) {
            this.callbackHolder.clearListener();
            this.callbackHolder = null;
        }

    }

    @Override
    public void attach(ItemListener listener) {
        this.callbackHolder = new RecommendPresenter2.ListenerHolder();
        this.callbackHolder.setListener(listener);
    }

    @Override
    public void subscribeCallback(final DataCallback<?> callback) {
        // detach does not touch this subscription; it only clears the listener holder.
        CallbackHub.instance.getInstance().subscribe(callback);
    }

    /**
     * Holds the listener so detach can drop the reference; the null check in clearListener only
     * skips a redundant write.
     */
    public final class ListenerHolder implements ItemListener {
        public ItemListener listener;

        public final void setListener(ItemListener listenerToSet) {
            this.listener = listenerToSet;
        }


        public final void clearListener() {
            if (this.listener != null) {
                this.listener = null;
            }
        }

    }
}

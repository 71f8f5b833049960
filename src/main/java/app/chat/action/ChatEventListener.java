/*
 * Declares callbacks for loading items by id into a DataCallback, receiving an ItemRenderer, and
 * reporting attachment events with a state and message.
 */
package app.chat.action;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

public interface ChatEventListener {
    void onLoadRequested(long id, boolean refresh, DataCallback<ItemData> callback);

    void onRendererAttached(ItemRenderer renderer);


    void onAttachmentEvent(long id, int event, int state, String message, long internalId);

}

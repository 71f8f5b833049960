package app.chat.action;

import app.adapter.LoadCallback;
import app.adapter.item.ItemData;

/**
 * OnLoadRequested returns its result through the callback, not a return value.
 */
public interface ChatEventListener {
    void onLoadRequested(long id, boolean refresh, LoadCallback<ItemData> callback);

    void onRendererAttached(ItemRenderer renderer);


    void onAttachmentEvent(long id, int event, int state, String message, long internalId);

}

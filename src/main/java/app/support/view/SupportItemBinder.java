package app.support.view;

import lib.adapter.LoadDataCallback;

/**
 * Binds a SupportItem and loads its pages into the given callback.
 */
public interface SupportItemBinder {

    void setItem(SupportItem header);

    void loadPage(int type, int targetId, int page, LoadDataCallback<?> callback);

}

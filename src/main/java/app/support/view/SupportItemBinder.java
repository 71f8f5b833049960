/*
 * Declares binding a SupportItem and loading a page of results by type, target id and page number.
 */
package app.support.view;

import com.chad.library.adapter.base.DataCallback;

public interface SupportItemBinder {

    void setItem(SupportItem header);

    void loadPage(int type, int targetId, int page, DataCallback<?> callback);

}

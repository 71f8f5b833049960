/*
 * Presenter contract for the BT discover page: attach a view, load the list, then detach.
 */
package app.feed;

import com.chad.library.adapter.base.DataCallback;

/**
 * Loads the BT discover page's list for the attached view.
 */
public interface FeedPresenter {

    void attach(DiscoverView view);

    void detach();

    /** Loads the whole list into the callback. */
    void loadData(DataCallback<?> callback);
}

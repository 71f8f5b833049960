/*
 * Contract for the list presenter. attachView hands over the page and detachView drops it. destroy
 * only detaches by default, so an implementation with more to release overrides it.
 */
package app.welfare.list;

import com.chad.library.adapter.base.DataCallback;

/**
 * Loads the welfare and community lists of one game for a ListView.
 */
public interface ListPresenter {

    void attachView(ListView view);

    void detachView();

    /** Loads the game's rebate and welfare posts and its vouchers as one list. */
    void loadData(long id, DataCallback<?> callback);

    /** Ends the presenter's work for its page: the view gets no more calls. */
    default void destroy() {
        detachView();
    }
}

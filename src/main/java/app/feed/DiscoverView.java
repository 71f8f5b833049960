/*
 * View contract whose loadMore does nothing unless an implementation overrides it.
 */
package app.feed;

/**
 * The BT discover page as its presenter sees it: it can be asked to load its list again.
 */
public interface DiscoverView {

    default void loadMore(int recommendPage) {
    }
}

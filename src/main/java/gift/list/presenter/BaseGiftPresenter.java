/*
 * Holds the gift page that a subclass reports to, and declares the one paged load that each gift
 * list presenter must provide.
 */
package gift.list.presenter;

import com.chad.library.adapter.base.DataCallback;

import app.anchor.callback.AnchorMarker;

/**
 * Base of the presenters that load one of the user's gift lists page by page for a gift page
 * (the view), answering each page through the adapter's callback.
 */
public abstract class BaseGiftPresenter {

    /**
     * Set once at construction and never replaced; subclasses use it directly.
     */
    protected final AnchorMarker view;

    public BaseGiftPresenter(AnchorMarker view) {
        this.view = view;
    }

    /** Loads page `page` of the gifts of the app (0: all apps) into the callback. */
    public abstract void loadGifts(long appID, int page, DataCallback<?> callback);
}

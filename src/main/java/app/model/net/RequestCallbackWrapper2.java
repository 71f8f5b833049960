/*
 * Wraps another ResponseCallback. Each of the three calls asks alive() at the moment of delivery,
 * not when the wrapper is made, so a page closed while a request is in flight gets nothing.
 */
package app.model.net;

/**
 * Passes a reply on to the callback only while the page that asked is alive; a page without a
 * lifetime (null) always gets it.
 */
public class RequestCallbackWrapper2 implements ResponseCallback {

    private final ResponseCallback callback;
    private final PageView page;

    public RequestCallbackWrapper2(ResponseCallback callback, PageView page) {
        this.callback = callback;
        this.page = page;
    }

    public RequestCallbackWrapper2(ResponseCallback callback) {
        this(callback, null);
    }

    private boolean alive() {
        // Checked on every call; a page that dies between two onProgress calls gets no further
        // ones.
        return page == null || page.isActivityAlive();
    }

    @Override
    public void onSuccess(ResponseWrapper result) {
        if (alive()) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(ResponseWrapper result) {
        if (alive()) {
            callback.onFailure(result);
        }
    }

    /**
     * Overrides the default no-op so that progress reaches the wrapped callback too.
     */
    @Override
    public void onProgress(int current, int total) {
        if (alive()) {
            callback.onProgress(current, total);
        }
    }
}

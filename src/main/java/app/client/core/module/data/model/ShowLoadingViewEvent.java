/*
 * One boolean toggle; loading defaults to false, so an event posted without setLoading(true) hides
 * the spinner.
 */
package app.client.core.module.data.model;

/**
 * Posted on the EventBus by a try-play task row while it waits for the server: loading true shows
 * the task page's loading spinner, false hides it.
 */
public final class ShowLoadingViewEvent {

    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}

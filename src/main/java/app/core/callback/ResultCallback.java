/*
 * A single-method callback, so callers may pass a lambda that checks success before using the
 * result.
 */
package app.core.callback;

/**
 * The outcome of an asynchronous chat-kit call: whether it worked, what it gave (null on failure)
 * and the response code (200 on success, the IM SDK's code otherwise).
 */
public interface ResultCallback<T> {
    void onResult(boolean success, T result, int code);
}

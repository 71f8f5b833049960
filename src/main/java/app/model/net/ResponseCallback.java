/*
 * Only onSuccess must be written; the defaults ignore failures and progress. RequestManager calls
 * onSuccess for code 0 and onFailure for any other code.
 */
package app.model.net;

/**
 * Answer of a server request, delivered on the main thread: onSuccess with the parsed reply, or
 * onFailure with the server's error code (and its reply when it sent one), or the network-failure
 * code when no reply came. onProgress is optional.
 */
public interface ResponseCallback {

    void onSuccess(ResponseWrapper result);

    default void onFailure(ResponseWrapper result) {
    }

    default void onProgress(int current, int total) {
    }
}

/*
 * Listener for start, size change, progress, finish and error events, each reported separately.
 */
package app.gamedetail.callback;

public interface ProgressCallback {

    void onStart();

    void onSizeChanged(long size);

    void onProgress(long progress);

    void onFinish();

    void onError(String msg);
}

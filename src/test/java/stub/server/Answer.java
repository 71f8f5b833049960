/*
 * A ResponseCallback that keeps whichever wrapper the request layer hands back. await() sleeps 20
 * ms and idles the main looper, up to 200 times (about four seconds), until either field is set.
 * It returns itself even on timeout, so callers chain .success or .failure and see null if nothing
 * came.
 */
package stub.server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.model.net.ResponseCallback;
import app.model.net.ResponseWrapper;

/** Collects one answer of the request layer; await() lets the main looper run until it comes. */
public final class Answer implements ResponseCallback {
    public ResponseWrapper success;
    public ResponseWrapper failure;

    @Override
    public void onSuccess(ResponseWrapper result) {
        success = result;
    }

    @Override
    public void onFailure(ResponseWrapper result) {
        failure = result;
    }

    public Answer await() throws InterruptedException {
        for (int i = 0; i < 200 && success == null && failure == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return this;
    }
}

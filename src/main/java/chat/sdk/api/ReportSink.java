/*
 * Gets the opened IM message itself, so the host can read its attachment and decide what to show.
 */
package chat.sdk.api;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The host's handler of a chat message the user opens that the chat module cannot show itself
 * (e.g. a shared account, which the host's account detail shows).
 */
public interface ReportSink {
    void onMessage(IMMessage message);
}

/*
 * Callbacks across a send: a message queued, progress as current out of total, success with a list
 * position, or failure with a code.
 */
package app.chat.listener;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.message2.MessageHolder;
import app.chat.message2.PositionedMessage;

public interface MessageListener {
    void onSendFailed(MessageHolder messageHolder, int code);
    void onMessageQueued(IMMessage message);
    void onMessageSent(PositionedMessage positionedMessage);
    void onSendProgress(IMMessage message, int total, int current);
}

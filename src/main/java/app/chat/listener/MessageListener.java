package app.chat.listener;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.message2.MessageHolder;
import app.chat.message2.PositionedMessage;

/**
 * Receives message list changes, one message or holder per call.
 */
public interface MessageListener {
    void onHolderUpdated(MessageHolder messageHolder, int position);
    void onMessageDeleted(IMMessage message);
    void onMessageSelected(PositionedMessage positionedMessage);
    void onMessageStatusChanged(IMMessage message, int first, int second);
}

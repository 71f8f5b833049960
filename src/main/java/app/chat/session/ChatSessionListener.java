package app.chat.session;

import app.chat.message2.MessageHolder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Callbacks a chat session sends to its owner. canSendTo decides whether sending to that account
 * is allowed.
 */
public interface ChatSessionListener {
    void onListScrolled();

    void onLoadFinished();

    void onReplyMessage(IMMessage message);

    void onMentionSender(IMMessage message);

    void onFileDownloaded(MessageHolder holder);

    void onKouLingPacketReceived(IMMessage message);

    boolean canSendTo(String account);

}

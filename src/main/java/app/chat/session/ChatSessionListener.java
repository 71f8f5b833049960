package app.chat.session;

import app.chat.message2.MessageHolder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Callbacks a chat session sends to its owner. sendText sends the text and always returns true.
 */
public interface ChatSessionListener {
    void onListScrolled();

    void onInputPanelShown();

    void onReplyMessage(IMMessage message);

    void onMentionSender(IMMessage message);

    void sendMessage(MessageHolder holder);

    void onKouLingPacketReceived(IMMessage message);

    boolean sendText(String text);

}

package app.chat.action;

import app.chat.attachment.RedPacketBaseAttachment;

/**
 * Receives resend and recall events for one red packet.
 */
public interface MessageActionListener {
    void onMessageResend(RedPacketBaseAttachment content);

    void onMessageRecalled(RedPacketBaseAttachment content);
}

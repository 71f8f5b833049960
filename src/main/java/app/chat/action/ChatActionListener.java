package app.chat.action;

import app.chat.attachment.RedPacketBaseAttachment;

/**
 * Receives refresh, add, remove and action-selection events for red packets.
 */
public interface ChatActionListener {
    void onRefresh();
    void onMessageAdded(RedPacketBaseAttachment messageRecord);
    void onMessageRemoved(RedPacketBaseAttachment attachment);

    void onActionSelected(MessageActionListener handler);
}

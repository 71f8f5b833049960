package app.chat.action;

import app.chat.attachment.RedPacketBaseAttachment;

/**
 * Receives the results for one red packet: its gain records loaded, or opening it failed.
 */
public interface MessageActionListener {
    void onGainRecordsLoaded(RedPacketBaseAttachment content);

    void onOpenFailed(RedPacketBaseAttachment content);
}

package app.chat.action;

import app.chat.attachment.RedPacketBaseAttachment;

/**
 * Loads a red packet's gain records or opens it, and tells the attached view the result.
 */
public interface ChatActionListener {
    void detachView();
    void loadGainRecords(RedPacketBaseAttachment redPackage);
    void openRedPacket(RedPacketBaseAttachment redPackage);

    void attachView(MessageActionListener view);
}

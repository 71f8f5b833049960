/*
 * Holds one notice text, which buildData writes under "content" and applyData reads back from the
 * same key.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's notice of a red packet to come in the group (a red packet preview): the text of the
 * notice.
 */
public final class RedPacketNoticeAttachment extends Attachment {

    private static final String KEY_CONTENT = "content";

    /**
     * Starts as "", so a notice built before setContent writes an empty string rather than null.
     */
    private String content = "";

    public RedPacketNoticeAttachment() {
        // Type "red_package_notice_msg" must match the parser case that creates this class.
        super("red_package_notice_msg");
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CONTENT, content);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        // Without the key the current content stays, which is "" on a fresh attachment.
        if (data.containsKey(KEY_CONTENT)) {
            content = data.getString(KEY_CONTENT);
        }
    }
}

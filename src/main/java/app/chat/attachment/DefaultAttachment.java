/*
 * Placeholder for unrecognised types: it writes type "0" with an empty data object and ignores any
 * incoming data.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 无法识别类型时使用的默认消息
 */
public final class DefaultAttachment extends Attachment {

    public DefaultAttachment() {
        super("0");
    }

    @Override
    public JSONObject buildData() {
        return new JSONObject();
    }

    @Override
    public void applyData(JSONObject data) {
    }
}

package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息 数据基类
 */
public abstract class Attachment implements MsgAttachment {

    /**
     * Written as the "type" key by toJson. It must match a case in AttachmentParser for the
     * message to parse back into the same class.
     */
    public final String type;

    public Attachment(String type) {
        this.type = type;
    }

    /**
     * 解析 服务器同步的自定义消息数据
     *
     * @param data 本地数据
     */
    public final void parseData(JSONObject data) {
        // Null data is ignored, so subclasses keep their defaults.
        if (data != null) {
            applyData(data);
        }
    }

    /**
     * 创建 消息json数据
     *
     * @return json数据
     */
    @Override
    public String toJson(boolean send) {
        // The send flag is unused, so the JSON is the same for sending and for storing.
        return AttachmentParser.jsonBuilder.buildJson(type, buildData());
    }

    /**
     * 创建 消息数据
     */
    public abstract JSONObject buildData();

    /**
     * 解析 本地消息数据
     *
     * @param data 本地消息数据
     */
    public abstract void applyData(JSONObject data);
}

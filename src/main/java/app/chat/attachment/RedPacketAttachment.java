/*
 * Red-packet attachment of type "red_package_msg" with reward type 0; it stores a name and, under
 * the "id" key, the inherited status value.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 红包的消息
 */

public final class RedPacketAttachment extends RedPacketBaseAttachment {
    public final String idKey;
    public final String nameKey;
    public String name = "";

    public RedPacketAttachment() {
        super("red_package_msg", 0);
        this.idKey = "id";
        this.nameKey = "name";
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        // The "id" key carries getStatus(), so a status that was set from server data is written
        // back under the same key.
        data.put(idKey, Integer.valueOf(getStatus()));
        data.put(nameKey, name);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.containsKey(idKey)) {
            Integer num = data.getInteger(idKey);
            // Only status changes here; redPacketId keeps its value.
            setStatus(num.intValue());
        }
        if (data.containsKey(nameKey)) {
            String string = data.getString(nameKey);
            name = string;
        }
    }

    public final String getName() {
        return name;
    }
}

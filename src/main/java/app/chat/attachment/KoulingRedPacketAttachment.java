/*
 * Password red-packet attachment whose data object holds the packet id under "id" and the password
 * under "password"; when a key is absent, the field keeps 0 or the empty string.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

/**
 * 口令红包的消息
 */

public final class KoulingRedPacketAttachment extends Attachment {
    public final String idKey;
    public int packetId = 0;
    public final String passwordKey;
    public String password = "";

    public KoulingRedPacketAttachment() {
        // parse matches this type string to create this class.
        super("kouling_red_package_msg");
        this.idKey = "id";
        this.passwordKey = "password";
    }

    @Override
    public JSONObject buildData() {
        JSONObject data = new JSONObject();
        data.put(idKey, packetId);
        data.put(passwordKey, password);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.containsKey(idKey)) {
            // For {"id":12,"password":"abc"}, the packet id becomes 12 and the password "abc".
            Integer num = data.getInteger(idKey);
            packetId = num.intValue();
        }
        if (data.containsKey(passwordKey)) {
            String string = data.getString(passwordKey);
            password = string;
        }
    }

    public final int getPacketId() {
        return packetId;
    }

    public final String getPassword() {
        return password;
    }
}

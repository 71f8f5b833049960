/*
 * Serialises a status and five display fields (description, user icon, nickname, type and
 * greeting) to a flat JSON object and reads them back key by key. It passes "red_package_msg_user"
 * and 1 to its base class. Session id, game id and group name are exposed as aliases over the
 * inherited money, redPacketId and tip fields.
 */
package app.chat.attachment;

import com.alibaba.fastjson.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * description: 接口返回数据新的红包
 */
public final class RedPacketAttachment2 extends RedPacketBaseAttachment {

    public final String keyId = "id";

    public final String keyDesc = "desc";

    public final String keyUserIcon = "icon";

    public final String keyNickname = "nickname";

    public final String keyType = "type";

    public final String keyGreetings = "greetings";

    public String desc = "";

    public String userIcon = "";

     public String nickname = "";

     /**
      * Packet type, which stays 1 until incoming data supplies another value; getType returns it.
      */
     public int type2 = 1;

     public String greetings = "";

    /**
     * The group the red packet is opened in (its session id, game id and name), set on the
     * attachment when its cover is shown: the money, redPacketId and tip the open request sends,
     * as the message row sets them.
     */
    public long getSessionId() {
        // Reads the inherited money field, so setSessionId and anything that sets money change the
        // same value; setGameId and setGroupName likewise write redPacketId and tip.
        return money;
    }

    public void setSessionId(long sessionId) {
        money = sessionId;
    }

    public long getGameId() {
        return redPacketId;
    }

    public void setGameId(long gameId) {
        redPacketId = gameId;
    }

    public String getGroupName() {
        return tip;
    }

    public void setGroupName(String groupName) {
        tip = groupName;
    }

    public RedPacketAttachment2() {
        super("red_package_msg_user", 1);
    }


    /**
     * The status is written under the "id" key, and applyData reads that same key back through
     * setStatus, so the two must stay paired.
     */
    @Override
    public JSONObject buildData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(keyId, getStatus());
        jsonObject.put(keyDesc, desc);
        jsonObject.put(keyUserIcon, userIcon);
        jsonObject.put(keyNickname, nickname);
        jsonObject.put(keyType, type2);
        jsonObject.put(keyGreetings, greetings);
        return jsonObject;
    }


    /**
     * Applies only the keys that are present. A key that is present with a null value fails its
     * non-null check and throws, which skips every key after it in this order.
     */
    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        if (data.containsKey(keyId)) {
            Integer id = data.getInteger(keyId);
            Intrinsics.checkNotNullExpressionValue(id, "data.getInteger(idKey)");
            setStatus(id);
        }

        if (data.containsKey(keyDesc)) {
            String desc = data.getString(keyDesc);
            Intrinsics.checkNotNullExpressionValue(desc, "data.getString(descKey)");
            this.desc = desc;
        }

        if (data.containsKey(keyUserIcon)) {
            String userIcon = data.getString(keyUserIcon);
            Intrinsics.checkNotNullExpressionValue(userIcon, "data.getString(userIconKey)");
            this.userIcon = userIcon;
        }

        if (data.containsKey(keyNickname)) {
            String nickname = data.getString(keyNickname);
            Intrinsics.checkNotNullExpressionValue(nickname, "data.getString(userNickNameKey)");
            this.nickname = nickname;
        }

        if (data.containsKey(keyType)) {
            Integer type = data.getInteger(keyType);
            Intrinsics.checkNotNullExpressionValue(type, "data.getInteger(redPackageTypeKey)");
            this.type2 = type;
        }

        if (data.containsKey(keyGreetings)) {
            String greetings = data.getString(keyGreetings);
            Intrinsics.checkNotNullExpressionValue(greetings, "data.getString(greetingKey)");
            this.greetings = greetings;
        }
    }

    public final String getDesc() {
        return desc;
    }

    public final String getGreetings() {
        return greetings;
    }

    public final int getType() {
        return type2;
    }

    public final String getUserIcon() {
        return userIcon;
    }

    public final String getNickname() {
        return nickname;
    }
}

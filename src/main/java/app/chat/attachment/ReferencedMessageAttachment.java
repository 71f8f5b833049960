/*
 * Image attachment of type "4" that also points to another chat message by its id, together with
 * an account and a local server message id. applyData fills the image fields through the parent,
 * which starts the image load, and then reads the three extra keys. It then asks the NIM message
 * service for the referenced message by id. The result arrives later through the callback and is
 * stored in message.
 */
package app.chat.attachment;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Arrays;
import java.util.List;

/**
 * 引用类型消息
 */

public final class ReferencedMessageAttachment extends ImageAttachment {
    /**
     * Null until the asynchronous query succeeds; it stays null if the query fails or finds
     * nothing.
     */
    public IMMessage message;
    public final String msgIdKey;
    public String msgId = "";
    public final String accountKey;
    public String account = "";
    public final String localServerMsgIdKey;
    public String localServerMsgId = "";

    public ReferencedMessageAttachment() {
        super("4");
        this.msgIdKey = "msg_id";
        this.accountKey = "account";
        this.localServerMsgIdKey = "local_server_msg_id";
    }

    public final IMMessage getMessage() {
        return this.message;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final void queryMessage() {
        // A null msgId, which getString returns for a JSON null, also skips the query.
        if (TextUtils.isEmpty(this.msgId)) {
            return;
        }
        NIMClient.getService(MsgService.class).queryMessageListByUuid(Arrays.asList(this.msgId)).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public final void onSuccess(
                    List<IMMessage> messages) {
                if (messages == null || messages.isEmpty()) {
                    return;
                }
                // Only the first match is kept, and this callback may run after applyData has
                // returned.
                setMessage(messages.get(0));
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setLocalServerMsgId(String localServerMsgId) {
        this.localServerMsgId = localServerMsgId;
    }

    public final void setMessage(IMMessage message) {
        this.message = message;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    @Override
    public JSONObject buildData() {
        // Starts from the parent's pic, pic_local and msg keys, so a referenced message also
        // carries image data.
        JSONObject data = super.buildData();
        data.put(this.msgIdKey, this.msgId);
        data.put(this.accountKey, this.account);
        data.put(this.localServerMsgIdKey, this.localServerMsgId);
        return data;
    }

    @Override
    public void applyData(JSONObject data) {
        if (data == null) {
            return;
        }
        // Runs first so the image fields are set and loading begins even if reading the extra keys
        // fails.
        super.applyData(data);
        try {
            if (data.containsKey(this.msgIdKey)) {
                String value = data.getString(this.msgIdKey);
                this.msgId = value;
            }
            if (data.containsKey(this.accountKey)) {
                String value = data.getString(this.accountKey);
                this.account = value;
            }
            if (data.containsKey(this.localServerMsgIdKey)) {
                String value = data.getString(this.localServerMsgIdKey);
                this.localServerMsgId = value;
            }
            queryMessage();
        } catch (Exception e) {
            // Errors are printed and swallowed here, so parse still returns this attachment.
            e.printStackTrace();
        }
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getLocalServerMsgId() {
        return this.localServerMsgId;
    }
}

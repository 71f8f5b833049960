/*
 * Observes the IM SDK's revoke notifications. For each revoked message with a known sender, it
 * builds a new tip in the same session, with the same sender, time and direction, and marks it
 * sent. Its text is the name TeamNameResolver gives plus a fixed suffix, and it is saved locally
 * with observers notified.
 */
package chat.uikit.observer;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.UUID;

import app.chat.name.TeamNameResolver;

/**
 * Puts a tip in place of a revoked message, as the NIM UIKit does: "你撤回了一条消息" for the
 * user's own message, "<name>撤回了一条消息" for another member's. The tip is kept in the
 * message's session at the message's time, and the message observers are told of it.
 */
public final class RevokeMessageObserver implements Observer<RevokeMsgNotification> {

    @Override
    public void onEvent(RevokeMsgNotification notification) {
        IMMessage revoked = notification.getMessage();
        // Without the message or its sender there is no one to name, so nothing is stored.
        if (revoked == null || revoked.getFromAccount() == null) {
            return;
        }
        // A random UUID with its dashes removed gives the tip its own id, so it is stored beside
        // the revoked message rather than over it.
        IMMessage tip = new IMMessage(UUID.randomUUID().toString().replace("-", ""), revoked.getSessionId(),
                revoked.getSessionType(), MsgTypeEnum.tip, revoked.getFromAccount(), revoked.getTime());
        tip.setDirect(revoked.getDirect());
        tip.setStatus(MsgStatusEnum.success);
        tip.setContent(TeamNameResolver.resolveOtherName(revoked.getSessionId(), revoked.getFromAccount())
                + "撤回了一条消息");
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}

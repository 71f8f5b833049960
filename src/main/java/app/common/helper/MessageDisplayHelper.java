/*
 * Builds the line shown for a team notification: the sender's name from TeamNameResolver, followed
 * by a fixed phrase chosen by what the notification changed.
 */
package app.common.helper;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;

import app.chat.name.TeamNameResolver;

/**
 * The text a team notification shows: who changed what ("你修改了群公告" / "<name>修改了群公告"
 * for a new announcement, "<name>更新了群资料" for other team fields).
 */
public final class MessageDisplayHelper {

    private MessageDisplayHelper() {
    }

    /** The text of the notification message in the session. */
    public static String getDisplayText(IMMessage message, String sessionId) {
        // The attachment must be a NotificationAttachment. Any other type makes the cast throw
        // ClassCastException, while a null attachment gets the team-info text.
        return describeNotification(sessionId, message.getFromAccount(),
                (NotificationAttachment) message.getAttachment());
    }

    public static String describeNotification(String sessionId, String fromAccount, NotificationAttachment attachment) {
        String name = TeamNameResolver.resolveOtherName(sessionId, fromAccount);
        // Only an UpdateTeamAttachment whose changed fields include the announcement gets the
        // announcement text; every other attachment gets the general one.
        if (attachment instanceof UpdateTeamAttachment
                && ((UpdateTeamAttachment) attachment).getUpdatedFields().containsKey(TeamFieldEnum.Announcement)) {
            return name + "修改了群公告";
        }
        return name + "更新了群资料";
    }
}

/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), kept in memory in this JVM: the
 * notification that team fields changed, with each changed field's new value.
 */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.util.Map;

public abstract class UpdateTeamAttachment extends NotificationAttachment {
    public abstract Map<TeamFieldEnum, Object> getUpdatedFields();
}

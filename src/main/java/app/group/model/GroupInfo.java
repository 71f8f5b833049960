/*
 * Describes a group by id, name, avatar, description and creation time. The three strings start
 * empty and their setters throw NullPointerException on null, so readers using the getters get
 * non-null text unless a public field is assigned null directly. The id and creation time start at
 * zero and accept any long value.
 */
package app.group.model;

import kotlin.jvm.internal.Intrinsics;

public final class GroupInfo {

    public final long getGroupId() {
        return groupId;
    }

    public final void setGroupId(long v) {
        groupId = v;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final void setGroupName(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); groupName = s;
    }

    public final String getGroupAvatar() {
        return groupAvatar;
    }

    public final void setGroupAvatar(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); groupAvatar = s;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long v) {
        createTime = v;
    }

    public final String getGroupDesc() {
        return groupDesc;
    }

    public final void setGroupDesc(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>"); groupDesc = s;
    }

    public long createTime;

    public String groupAvatar;

    public String groupName;

    public long groupId;

    public String groupDesc;

    public GroupInfo() {
        super();
        groupAvatar = "";
        groupName = "";
        groupDesc = "";
    }
}

/*
 * Holds the GroupInfo and the ShareParam of one share; both must be set through their setters
 * before the matching getter is called.
 */
package app.group.model;

import kotlin.jvm.internal.Intrinsics;

public final class ShareSession {

    public final GroupInfo getGroupInfo() {
        // A field that is still null makes the getter throw UninitializedPropertyAccessException
        // naming that field instead of returning null.
        GroupInfo current = groupInfo;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("groupInfo");
            throw null;
        }
        return current;
    }

    public final void setGroupInfo(GroupInfo v) {
        // The setter rejects null with NullPointerException, so a null cannot be stored through
        // it.
        Intrinsics.checkNotNullParameter(v, "<set-?>");
        groupInfo = v;
    }

    public GroupInfo groupInfo;

    public final ShareParam getShareParam() {
        ShareParam current = shareParam;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareParam");
            throw null;
        }
        return current;
    }

    public final void setShareParam(ShareParam v) {
        Intrinsics.checkNotNullParameter(v, "<set-?>");
        shareParam = v;
    }

    public ShareParam shareParam;
}

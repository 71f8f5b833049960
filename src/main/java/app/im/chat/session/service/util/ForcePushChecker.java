/*
 * Classifies a message's force push setting relative to the current account, through one shared
 * instance that holds no state.
 */
package app.im.chat.session.service.util;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;

import app.chat.name.TeamNameResolver;
import app.im.chat.core.AppContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * description: 强推状态判断
 */
public final class ForcePushChecker {
    public static final ForcePushChecker INSTANCE = new ForcePushChecker();

    public final boolean isForcePush(IMMessage message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        int ret = getPushState(message);
        return ret == 1 || ret == 2;
    }

    /**
     * Returns 0 when there is no push option or force push is off, and 1 when it is on without a
     * member list. With a list it returns 2 if any entry resolves to the same team display name as
     * the current account, otherwise 3, including for an empty list. isForcePush counts 1 and 2 as
     * forced. Because names are compared after resolving, a member who shares the user's display
     * name also yields 2.
     */
    public final int getPushState(IMMessage message) {
        List<String> list = null;
        Intrinsics.checkNotNullParameter(message, "msg");
        MemberPushOption pushOption = message.getMemberPushOption();
        if (pushOption != null) {
            list = pushOption.getForcePushList();
        }
        if (list != null) {
            String myName = TeamNameResolver.resolveDisplayName(message.getSessionId(), AppContext.getAccount());
            MemberPushOption forcePushOption = message.getMemberPushOption();
            Intrinsics.checkNotNullExpressionValue(forcePushOption, "msg.memberPushOption");
            for(String key: forcePushOption.getForcePushList()) {
                String name = TeamNameResolver.resolveDisplayName(message.getSessionId(), key);
                if (Intrinsics.areEqual(myName, name)) {
                    return 2;
                }
            }
            return 3;
        } else {
            MemberPushOption key = message.getMemberPushOption();
            if (key == null || !key.isForcePush()) {
                return 0;
            }
            return 1;
        }
    }
}

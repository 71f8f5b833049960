/*
 * Eager singleton whose one method tells the IM SDK's MsgService that no account is being chatted
 * with, passing the SDK's none-account constant and SessionTypeEnum.None.
 */
package chat.text;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Closes the chat session the user has open in the IM service (its chatting account), so that
 * messages arriving after it count as unread again: on logout no session stays open.
 */
public final class SessionCleaner {

    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final SessionCleaner INSTANCE = new SessionCleaner();

    private SessionCleaner() {
    }

    public static SessionCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Closes the session sessionId, or whichever is open for null. The IM service keeps at most
     * one open session, so none is open afterwards either way.
     */
    public void clear(String sessionId) {
        // The call is the same whatever sessionId is passed.
        NIMClient.getService(MsgService.class)
                .setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }
}

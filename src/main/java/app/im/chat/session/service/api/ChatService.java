package app.im.chat.session.service.api;

import g.g.a.a.a.a_2;
import g.g.a.a.a.f.c;

/**
 * description: 管理聊天数据的接口
 */
public interface ChatService {

    public abstract void setCallback(a_2<c> callback);

    /**
     * Registered listeners receive onSessionUpdate calls.
     */
    public abstract void addListener(SessionListener listener);

    public abstract void clear();

    public abstract int getUnreadCount(String sessionID);
}

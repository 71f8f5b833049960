/*
 * Contract for a chat data source: it takes an item callback and session listeners, can be
 * cleared, and reports unread counts per session.
 */
package app.im.chat.session.service.api;

import com.chad.library.adapter.base.DataCallback;
import com.chad.library.adapter.base.entity.ItemData;

/**
 * description: 管理聊天数据的接口
 */
public interface ChatService {

    public abstract void setCallback(DataCallback<ItemData> callback);

    public abstract void addListener(SessionListener listener);

    public abstract void clear();

    public abstract int getUnreadCount(String sessionID);
}

/*
 * Wraps one server GroupInfoItem as a list row. The text fields are copied once from the proto at
 * construction and never change. The game id and group name are filled in afterwards by setters,
 * so that a click on the link can be reported against its group.
 */
package app.chat.message;

import com.chad.library.adapter.base.entity.ItemData;

import app.model.ChatDataProto;

/**
 * One announcement or rule of a group as its list shows it: title, content and an optional link
 * (its text and URL), with the group it belongs to (game id, name) for the link's analytics.
 */
public final class ChatItem extends ItemData {

    /** View type of an announcement or rule row. */
    public static final int TYPE = 3001;

    private final String title;
    private final String content;
    private final String linkText;
    private final String link;
    /**
     * Stays 0 until setGameId is called.
     */
    private long gameId;
    /**
     * Starts empty rather than null, so readers get a usable string before setGroupName runs.
     */
    private String groupName = "";

    public ChatItem(ChatDataProto.GroupInfoItem item) {
        this.title = item.getTitle();
        this.content = item.getContent();
        this.linkText = item.getLinkText();
        this.link = item.getLink();
    }

    @Override
    public int getItemType() {
        return TYPE;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getLink() {
        return link;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}

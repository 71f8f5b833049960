/*
 * List row for a group share target that pairs a GroupInfo with a GroupShareListener; both start
 * null and their setters accept null. The row is clickable and long-clickable but not expandable.
 */
package app.group.model;

import app.group.contract.GroupShareListener;
import com.ll.llgame.module.exchange.adapter.ShareGroupChatListAdapter;
import com.chad.library.adapter.base.entity.ItemData;

public final class GroupShareItem extends ItemData {

    public final GroupShareListener getListener() {
        return listener;
    }

    public final void setListener(GroupShareListener v) {
        listener = v;
    }

    public final GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public final void setGroupInfo(GroupInfo v) {
        groupInfo = v;
    }

    public GroupShareListener listener;

    public GroupInfo groupInfo;

    @Override
    public int getItemType() {
        // The item type comes from ShareGroupChatListAdapter's companion, so this row reports
        // whatever type that adapter declares rather than a constant of its own.
        return ShareGroupChatListAdapter.Companion.getItemType();
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }
}

/*
 * Callbacks a group chat presenter uses to push into the screen the group it entered, the reminder
 * state, the members and the pending red packets.
 */
package app.chat.contract;

import com.proto.group.EnterGroupResponse;
import com.veltevio.chat_lib.game_sdk.module.red_package.model.KouLingItem;
import com.veltevio.chat_lib.model.ReminderItem;

import java.util.ArrayList;
import java.util.List;

import app.chat.message.GroupMemberItem;
import app.team.member.model.MemberItem;

/**
 * The group chat screen as its presenter sees it: the group entered, its red packet reminder state,
 * its members, and the red packets to come and kou-ling red packets for its banner.
 */
public interface GroupChatView {
    void setRemindState(boolean kouling);

    /** deleted: the group has been dismissed. */
    void showGroupInfo(EnterGroupResponse result, boolean deleted);

    /** A view that does not list the group's members ignores them. */
    default void showMembers(List<GroupMemberItem> users, ArrayList<MemberItem> members) {
    }

    /**
     * Both lists arrive in one call, so a screen that fills its banner from them always gets a
     * matching pair.
     */
    void onRemindersLoaded(ArrayList<ReminderItem> notifyList, ArrayList<KouLingItem> koulingList);
}

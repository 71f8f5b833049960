/*
 * Reacts to team member updates for a GroupChatListView: a change to the members redraws the
 * view's whole group chat list, while a removal is only checked for null and otherwise ignored.
 */
package app.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;
import com.netease.nimlib.sdk.team.model.TeamMember;

import app.chat.team.TeamMemberListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupMemberListener implements TeamMemberListener {
    public final GroupChatListView groupChatView;

    public GroupMemberListener(GroupChatListView groupChatListView) {
        this.groupChatView = groupChatListView;
    }

    @Override
    public void onMembersChanged(List<? extends TeamMember> members) {
        Intrinsics.checkNotNullParameter(members, "members");
        RecyclerView recyclerView = GroupChatListView.getBinding(this.groupChatView).groupChatList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.groupChatList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The RecyclerView may have no adapter yet, and then there is nothing to redraw;
        // notifyDataSetChanged rebinds every row rather than only the changed members.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMembersRemoved(List<? extends TeamMember> member) {
        Intrinsics.checkNotNullParameter(member, "member");
    }
}

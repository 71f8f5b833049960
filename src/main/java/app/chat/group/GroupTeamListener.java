/*
 * Reacts to team updates for a GroupChatListView: when the list of teams changes, the view's group
 * chat list is redrawn in full, and a single team update is only checked for null.
 */
package app.chat.group;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;
import com.netease.nimlib.sdk.team.model.Team;

import app.chat.team.TeamListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupTeamListener implements TeamListener {
    public final GroupChatListView groupChatView;

    public GroupTeamListener(GroupChatListView groupChatListView) {
        this.groupChatView = groupChatListView;
    }

    @Override
    public void onTeamsChanged(List<? extends Team> teams) {
        Intrinsics.checkNotNullParameter(teams, "teams");
        RecyclerView recyclerView = GroupChatListView.getBinding(this.groupChatView).groupChatList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.groupChatList");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Skipped when the RecyclerView has no adapter; otherwise every row is rebound, since the
        // changed teams themselves are not used.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTeamUpdated(Team team) {
        Intrinsics.checkNotNullParameter(team, "team");
    }
}

/*
 * Callback for team members being added or changed, and for members being removed, each delivered
 * as a list.
 */
package app.chat.team;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * Told of changes to the members of the user's teams (EventCenter.addTeamMemberListener).
 */
public interface TeamMemberListener {
    void onMembersChanged(List<? extends TeamMember> members);

    void onMembersRemoved(List<? extends TeamMember> members);
}

package chat.data.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * The chat kit's source of teams and their members: the IM SDK's TeamService.
 */
public final class TeamProvider {

    /** Null for a team the IM service does not have. */
    public Team getTeam(String teamId) {
        return NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
    }

    /** Null when the account is not a member of the team. */
    public TeamMember getTeamMember(String teamId, String account) {
        return NIMClient.getService(TeamService.class).queryTeamMemberBlock(teamId, account);
    }
}

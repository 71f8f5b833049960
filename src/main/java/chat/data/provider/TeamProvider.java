/*
 * Thin wrapper over NIMClient's TeamService that keeps no state. The two get methods run
 * synchronous queries on the caller's thread. The fetch methods report through a ResultCallback
 * carrying a success flag, the data and an int code.
 */
package chat.data.provider;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

import app.core.callback.ResultCallback;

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

    /**
     * Fetches the team from the IM service; the callback hears it on the main thread, or a failure
     * with code 404 when the service has no such team.
     */
    public void fetchTeamById(String teamId, final ResultCallback<Team> callback) {
        // The team is looked up on the caller's thread; only the callback is posted to the main
        // looper. So the callback runs after this method returns, even when it is called on the
        // main thread.
        final Team team = getTeam(teamId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (team != null) {
                    callback.onResult(true, team, 200);
                } else {
                    callback.onResult(false, null, 404);
                }
            }
        });
    }

    /** Fetches the team's members from the IM service; the callback hears them on the main thread. */
    public void fetchTeamMembers(String teamId, final ResultCallback<List<TeamMember>> callback) {
        // Success is forwarded with code 200 and a failure with the SDK's own code. A thrown
        // exception is forwarded as code 1000 with no members.
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallback<List<TeamMember>>() {
            @Override
            public void onSuccess(List<TeamMember> members) {
                callback.onResult(true, members, 200);
            }

            @Override
            public void onFailed(int code) {
                callback.onResult(false, null, code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onResult(false, null, 1000);
            }
        });
    }
}

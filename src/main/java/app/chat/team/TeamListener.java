/*
 * Callback for the user's team list changing as a whole, or for one team being updated.
 */
package app.chat.team;

import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

/**
 * Told of changes to the user's teams (EventCenter.addTeamListener).
 */
public interface TeamListener {
    void onTeamsChanged(List<? extends Team> teams);

    void onTeamUpdated(Team team);
}

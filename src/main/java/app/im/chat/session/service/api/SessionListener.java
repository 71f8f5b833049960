/*
 * Callback told which account and session changed, and whether it is a team.
 */
package app.im.chat.session.service.api;

public interface SessionListener {

    void onSessionUpdate(String account, String sessionId, boolean isTeam);

}

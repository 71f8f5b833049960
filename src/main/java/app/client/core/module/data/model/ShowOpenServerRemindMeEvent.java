/*
 * Carries one game id, defaulting to 0, which the posting section sets so that the remind-me
 * dialog opens for the right game.
 */
package app.client.core.module.data.model;

/**
 * Posted on the EventBus by a section of the game detail page to open the open-server remind-me
 * dialog of the game with this id.
 */
public final class ShowOpenServerRemindMeEvent {

    private long gameId;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}

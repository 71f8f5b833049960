/*
 * Single-field event; the game id defaults to 0, so the poster sets it before posting so that the
 * dialog knows which game to show.
 */
package app.client.core.module.data.model;

/**
 * Posted on the EventBus by a section of the game detail page to open the introduction dialog
 * (description, parameters, guess-you-like) of the game with this id.
 */
public final class GameDetailIntroductionEvent {

    private long gameId;

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }
}

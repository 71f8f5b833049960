package app.client.core.module.data.model;

/**
 * Posted on the EventBus when a game's data changed for the user (a month card was opened, say);
 * the game detail page loads the game again.
 */
public final class RefreshGameDataEvent {
}

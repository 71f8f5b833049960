package core.client.app.module.main.event;

/**
 * Posted on the EventBus when the user's reserved gifts of all games (app id 0) have loaded with at
 * least one gift.
 */
public final class ReservedGiftLoadedEvent {
}

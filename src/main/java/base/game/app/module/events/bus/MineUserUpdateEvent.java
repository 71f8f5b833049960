package base.game.app.module.events.bus;

/**
 * Posted on the EventBus after the app's update check, so the mine page shows whether an update
 * is waiting.
 */
public final class MineUserUpdateEvent {
}

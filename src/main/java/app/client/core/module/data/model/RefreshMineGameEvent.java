package app.client.core.module.data.model;

/**
 * EventBus event: the mine page was pulled to refresh, so its my-games tabs load again.
 */
public final class RefreshMineGameEvent {
}

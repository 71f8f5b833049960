package app.client.core.module.data.model;

/**
 * EventBus event: the signed-in user's data should be loaded again (the mine page, the user's
 * reservations).
 */
public final class RefreshUserDataEvent {
}

package app.client.core.module.data.model;

/**
 * EventBus event: a check for a newer version of the app has answered (UpdateManager.hasUpdate()
 * tells whether it found one).
 */
public final class UpdateCheckEvent {
}

package app.client.core.module.data.model;

/**
 * EventBus event: the new-user gift changed, so the discover page loads its list again.
 */
public final class NewUserGiftEvent {
}

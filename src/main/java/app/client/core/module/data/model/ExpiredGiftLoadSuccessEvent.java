package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the list of the user's expired gifts has loaded; the my-gift screen
 * subscribes to it.
 */
public final class ExpiredGiftLoadSuccessEvent {
}

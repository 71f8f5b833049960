package app.client.core.module.data.model;

/**
 * Posted on the EventBus when a game account has been recycled; the user's game list reloads.
 */
public final class RecycleSuccessPopupEvent {
}

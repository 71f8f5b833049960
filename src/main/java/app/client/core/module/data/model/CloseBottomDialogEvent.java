package app.client.core.module.data.model;

/**
 * Posted on the EventBus to close the bottom pop-up open on the game detail page (the open-server
 * remind-me dialog, for one).
 */
public final class CloseBottomDialogEvent {
}

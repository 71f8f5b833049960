package app.client.core.module.data.model;

/**
 * EventBus event: the user opened the message screen, so the messages count as read.
 */
public final class ClickMessageEvent {
}

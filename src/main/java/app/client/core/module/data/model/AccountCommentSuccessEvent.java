package app.client.core.module.data.model;

/**
 * Posted on the EventBus when the user has commented on a bought account; the purchase record
 * list reloads.
 */
public final class AccountCommentSuccessEvent {
}
